package com.privalio.geofence.view;

import com.privalio.ctkit.sdk.data.Geofence;

/**
 * Callbacks from GeofenceEditPresenter about each request's outcome.
 */
public interface GeofenceEditView {
    void onGeofenceDeleted();

    void onGeofenceCreated(int id);

    void onGeofencePatched();

    void showLoading();

    void hideLoading();

    void showContent();

    void showGeofenceDetails(Geofence geofence);
}
