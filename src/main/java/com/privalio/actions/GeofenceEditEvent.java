/*
 * Immutable action pairing a Geofence with an int index; the geofence is null-checked, while the
 * index is stored without any bounds check.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Geofence;

import org.rekotlin.Action;

public final class GeofenceEditEvent implements Action {
    private final Geofence geofence;
    private final int index;

    /**
     * Index comes first in the argument list, ahead of the geofence.
     */
    public GeofenceEditEvent(int index, Geofence payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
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
