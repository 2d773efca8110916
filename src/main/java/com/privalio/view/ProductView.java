/*
 * View contract that InsurancePresenter uses to show the bike and its insurance product, plus
 * loading and errors.
 */
package com.privalio.view;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;

public interface ProductView extends BaseView {
    void showBike(Bike bike);

    void showInsuranceProduct(CTProductTypeModel product);

    void showLoading();
}
