/*
 * Declares a single callback, showBike, taking the Bike to display.
 */
package com.privalio.bike.view2;

import com.privalio.ctkit.sdk.data.Bike;

public interface BikeCustomisePresenter {
    void showBike(Bike bike);
}
