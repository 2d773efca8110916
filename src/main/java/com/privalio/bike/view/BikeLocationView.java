/*
 * Implementations receive the whole location list together with the single bike location and the
 * bike it belongs to.
 */
package com.privalio.bike.view;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Location;

import java.util.List;

/**
 * Location card of the dashboard: BikeLocationPresenter hands it the selected bike with its last
 * known location; hideProgress opens the full bike map.
 */
public interface BikeLocationView {
    void showLocations(List<Location> locations, Location bikeLocation, Bike bike);

    void onError(Throwable error);

    void hideProgress();
}
