/*
 * Immutable action holding one Geofence; a null payload fails the constructor check, so
 * getGeofence always returns the reference supplied.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Geofence;

import org.rekotlin.Action;

public final class GeofenceDeletedEvent implements Action {
    private final Geofence geofence;

    public GeofenceDeletedEvent(Geofence payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        this.geofence = payload;
    }

    public final Geofence getGeofence() {
        return this.geofence;
    }
}
