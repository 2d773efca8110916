/*
 * Fills an InsuranceView with connectivity subscription details for the selected bike each time a
 * view is attached. It reads the store once without subscribing, so later state changes appear
 * only on the next attach.
 */
package com.privalio.bike.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;
import com.privalio.registration.enums.ProductType;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.view.InsuranceView;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityPresenter extends MvpPresenter<InsuranceView> {

    @Override
    protected void onViewAttached() {
        // With no selected bike nothing is shown at all, not even the empty state.
        Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getSelected();
        if (bike != null) {
            if (this.view != null) {
                ((InsuranceView) this.view).showBike(bike);
            }
            CTProductTypeModel cTProductTypeModel = null;
            // The first CONNECTIVITY product found is used, and any later ones are ignored.
            Iterator<CTProductTypeModel> it = ((AppState) AppStore.getAppStore().getState()).getBikeSubscriptionState().getProductTypes().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                CTProductTypeModel next = it.next();
                if (next.getProductType() == ProductType.CONNECTIVITY) {
                    cTProductTypeModel = next;
                    break;
                }
            }
            CTProductTypeModel cTProductTypeModel2 = cTProductTypeModel;
            // Only an explicitly active product is shown; a missing product or a false or null
            // active flag shows the empty state.
            if (Intrinsics.areEqual(cTProductTypeModel2 != null ? cTProductTypeModel2.getActive() : null, (Object) Boolean.TRUE)) {
                if (this.view != null) {
                    ((InsuranceView) this.view).showInsuranceProduct(cTProductTypeModel2);
                }
            } else if (this.view != null) {
                ((InsuranceView) this.view).showInsuranceEmpty();
            }
        }
    }
}
