/*
 * Bike settings screen contract for the bike, its details and type, a nullable battery level, and
 * empty and progress states.
 */
package com.privalio.view;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;

public interface BikeSettingsView {
    void showBatteryLevel(Integer batteryLevel);

    void showBike(Bike bike);

    void showBikeDetails(Bike bike);

    void showBikeType(BikeType bikeType);

    void showEmpty();

    void showProgress();

    void hideProgress();
}
