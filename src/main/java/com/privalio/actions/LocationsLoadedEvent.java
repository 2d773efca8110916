/*
 * Immutable action holding a list of Location values; the reference must be non-null, an empty
 * list passes, and the list is stored as given without a copy.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Location;

import java.util.List;

import org.rekotlin.Action;

public final class LocationsLoadedEvent implements Action {
    private final List<Location> locations;

    public LocationsLoadedEvent(List<Location> payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        this.locations = payload;
    }

    public final List<Location> getLocations() {
        return this.locations;
    }
}
