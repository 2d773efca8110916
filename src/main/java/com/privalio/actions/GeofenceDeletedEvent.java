package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Geofence;

import l.b.a;

/**
 * Carries the deleted geofence, fixed at construction and returned unchanged.
 */
public final class GeofenceDeletedEvent implements a {
    private final Geofence geofence;

    public GeofenceDeletedEvent(Geofence payload) {
        kotlin.y.c.l_2.e(payload, "payload");
        this.geofence = payload;
    }

    public final Geofence getGeofence() {
        return this.geofence;
    }
}
