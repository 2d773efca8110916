/*
 * Receives the id of the geofence the user picked.
 */
package com.privalio.geofence.view;

public interface GeofenceSelectionView {
    void onGeofenceSelected(int id);
}
