package com.privalio.bike.view2;

import com.privalio.ctkit.sdk.data.Bike;

/**
 * Driven by BikeCustomiseImagePresenter, which calls updateBike once bike state is loaded.
 */
public interface BikeCustomiseView {
    void hideLoading();

    void showLoading();

    void updateBike(Bike bike);
}
