/*
 * Immutable action carrying one Geofence; the constructor's null check means getGeofence always
 * yields the instance passed in, stored by reference.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Geofence;

import org.rekotlin.Action;

public final class GeofenceCreatedEvent implements Action {
    private final Geofence geofence;

    public GeofenceCreatedEvent(Geofence payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        this.geofence = payload;
    }

    public final Geofence getGeofence() {
        return this.geofence;
    }
}
