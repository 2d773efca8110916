/*
 * Map screen contract with a single loading callback.
 */
package com.privalio.geofence.view;

public interface GeofenceMapView {
    void showLoading();
}
