/*
 * One-method listener that receives the tapped row's Geofence.
 */
package com.privalio.bike.view;

import com.privalio.ctkit.sdk.data.Geofence;

/**
 * A geofence row was tapped.
 */
public interface GeofenceCallback {
    void onGeofence(Geofence geofence);
}
