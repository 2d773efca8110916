/*
 * Minimal view contract whose only job is to display a bike.
 */
package com.privalio.view;

import com.privalio.ctkit.sdk.data.Bike;

public interface BikeView {
    void showBike(Bike bike);
}
