package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Geofence;

import l.b.a;

/**
 * Pairs an index with a geofence. The index is not range-checked.
 */
public final class GeofenceEditEvent implements a {
    private final Geofence geofence;
    private final int index;

    /**
     * The index comes first in this constructor, before the payload.
     */
    public GeofenceEditEvent(int index, Geofence payload) {
        kotlin.y.c.l_2.e(payload, "payload");
        this.index = index;
        this.geofence = payload;
    }

    public final int getIndex() {
        return this.index;
    }

    public final Geofence getGeofence() {
        return this.geofence;
    }
}
