/*
 * Insurance screen contract: it shows the bike and either an insurance product or an empty state,
 * plus loading, along with BaseView's error callback.
 */
package com.privalio.view;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;

public interface InsuranceView extends BaseView {
    void showBike(Bike bike);

    void showInsuranceEmpty();

    void showInsuranceProduct(CTProductTypeModel product);

    void showLoading();
}
