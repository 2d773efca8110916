/*
 * When the view attaches, shows the bike selected in the app store and the first subscription
 * product type whose type is INSURANCE. Both values are read once from the current store state;
 * nothing is subscribed, so later store changes do not reach the view.
 */
package com.privalio.bike.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;
import com.privalio.registration.enums.ProductType;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.view.ProductView;

import java.util.Iterator;

public final class InsurancePresenter extends MvpPresenter<ProductView> {
    @Override
    protected void onViewAttached() {
        Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getSelected();
        if (bike != null) {
            ProductView productView = this.view;
            if (productView != null) {
                productView.showBike(bike);
            }
        }
        Object obj;
        Iterator<CTProductTypeModel> it = ((AppState) AppStore.getAppStore().getState()).getBikeSubscriptionState().getProductTypes().iterator();
        // Linear search that stops at the first INSURANCE match; obj stays null when the list
        // holds none.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((CTProductTypeModel) obj).getProductType() == ProductType.INSURANCE) {
                break;
            }
        }
        CTProductTypeModel insuranceProduct = (CTProductTypeModel) obj;
        // With no insurance product, the view gets no product call at all.
        if (insuranceProduct != null) {
            ProductView productView = this.view;
            if (productView != null) {
                productView.showInsuranceProduct(insuranceProduct);
            }
        }
    }
}
