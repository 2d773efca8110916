/*
 * Contract for the geofence list screen, which GeofenceListPresenter fills with an error or the
 * loaded geofences.
 */
package com.privalio.geofence.view;

import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.view.BatteryEmptyView;

import java.util.List;

public interface GeofenceListView extends BatteryEmptyView {
    void showLoading();

    void showError(Throwable error);

    void showGeofences(List<Geofence> geofences);
}
