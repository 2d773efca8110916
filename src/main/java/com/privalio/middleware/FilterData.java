/*
 * An immutable holder for the layers loaded for the location map. The constructor keeps the given
 * references as they are and the getters hand them back unchanged, so callers share the same
 * lists.
 */
package com.privalio.middleware;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.Location;

import java.util.List;

/**
 * What LocationSyncEffects loaded for the chosen location filters; a layer that was not asked for
 * stays null.
 */
public final class FilterData {
    private final List<Location> route;
    private final List<Dealer> dealers;
    private final List<Geofence> geofence;
    /**
     * Boxed, so it can be null like the lists.
     */
    private final Integer range;

    public FilterData(List<Location> route, List<Dealer> dealers, List<Geofence> geofence, Integer range) {
        this.route = route;
        this.dealers = dealers;
        this.geofence = geofence;
        this.range = range;
    }

    public final List<Location> getRoute() {
        return route;
    }

    public final List<Dealer> getDealers() {
        return dealers;
    }

    public final List<Geofence> getGeofence() {
        return geofence;
    }

    public final Integer getRange() {
        return range;
    }
}
