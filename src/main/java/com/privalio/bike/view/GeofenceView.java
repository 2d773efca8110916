/*
 * Plain interface with no state: a screen implements all four methods and the presenter chooses
 * which one to call.
 */
package com.privalio.bike.view;

import com.privalio.ctkit.sdk.data.Geofence;

import java.util.List;

/**
 * Geofence card on the dashboard: GeofencePresenter fills it with the bike's first geofences, an
 * empty state or an error; showProgress opens the geofence map.
 */
public interface GeofenceView {
    void showGeofences(List<Geofence> geofences);

    void showEmpty();

    void showError(Throwable error);

    void showProgress();
}
