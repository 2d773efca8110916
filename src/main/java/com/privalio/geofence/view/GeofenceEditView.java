package com.privalio.geofence.view;

import com.privalio.ctkit.sdk.data.Geofence;

/**
 * Callbacks from GeofenceEditPresenter about each request's outcome, and the editor screen's own
 * actions (save button, content shown, failed request).
 */
public interface GeofenceEditView {
    void onGeofenceDeleted();

    void onGeofenceCreated(int id);

    void onGeofencePatched();

    void showLoading();

    void hideLoading();

    void showContent();

    void showGeofenceDetails(Geofence geofence);

    void onShowContent();

    void onRequestFailed();

    void onSaveClicked();
}
