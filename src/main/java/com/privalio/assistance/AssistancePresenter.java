/*
 * Feeds the assistance screen with the bike and its insurance taken from the app store. The
 * constructor takes a snapshot of both, so later store changes do not reach this instance, and
 * onViewAttached then pushes the snapshot to the view.
 */
package com.privalio.assistance;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;
import com.privalio.ctkit.sdk.data.Insurance;
import com.privalio.registration.enums.ProductType;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;

import java.util.Iterator;

public final class AssistancePresenter extends MvpPresenter<AssistanceView> {
    private Bike bike;
    private boolean hasInsurance;
    private CTProductTypeModel insuranceProduct;

    public AssistancePresenter() {
        Object obj;
        this.bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getBike();
        // Linear search for the first product type equal to INSURANCE; obj ends as null when none
        // matches or the list is empty.
        Iterator<CTProductTypeModel> it = ((AppState) AppStore.getAppStore().getState()).getBikeSubscriptionState()
                .getProductTypes().iterator();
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
        this.insuranceProduct = (CTProductTypeModel) obj;
        this.hasInsurance = this.insuranceProduct != null;
    }

    @Override
    protected void onViewAttached() {
        Insurance insurance;
        AssistanceView view = this.view;
        if (view != null) {
            view.showBike(this.bike);
        }
        if (this.hasInsurance && this.insuranceProduct != null && (insurance = this.insuranceProduct
                .getInsurance()) != null) {
            AssistanceView view2 = this.view;
            if (view2 != null) {
                view2.showInsurance(insurance);
            }
        }
    }
}
