/*
 * Full and recent ride lists arrive through separate methods, and showRefreshing and
 * hideRefreshing are paired calls around a refresh.
 */
package com.privalio.bike.view;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Ride;

import java.util.List;

/**
 * Ride card of the dashboard, filled by RidePresenter with the selected bike's rides.
 */
public interface RideView {
    void showRides(List<Ride> rides);

    void showRecentRides(List<Ride> rides);

    void showEmpty();

    void showBike(Bike bike);

    void onError(Throwable error);

    void showRefreshing();

    void hideRefreshing();
}
