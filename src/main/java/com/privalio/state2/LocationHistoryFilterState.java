/*
 * Holds one snapshot of a location history view for an org.rekotlin store: which filter types are
 * on, the two load flags, a route date and its points, dealer and geofence lists, and an integer
 * range. New snapshots come from copy, or from copyWithDefaults when only chosen fields change.
 * isFilterEnabled answers membership queries against the enabled filters. equals and hashCode
 * cover all eight fields, starting with enabledFilters rather than the flags.
 */
package com.privalio.state2;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.locationhistory.LocationFilterType;

import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LocationHistoryFilterState implements org.rekotlin.StateType {

    /**
     * Stored as the caller's list reference; isFilterEnabled and equals read it directly, so
     * changing that list in place changes their results.
     */
    private final List<LocationFilterType> enabledFilters;
    private final boolean loading;
    private final boolean loaded;
    private final Date routeDate;
    private final List<Location> route;
    private final List<Dealer> dealers;
    private final List<Geofence> geofence;
    /**
     * A plain int with no bounds check here; the factory starts it at 0.
     */
    private final int range;

    public LocationHistoryFilterState(List<? extends LocationFilterType> enabledFilters, boolean loading,
            boolean loaded, Date routeDate, List<Location> route, List<Dealer> dealers, List<Geofence> geofence,
            int range) {
        // The unchecked cast only widens the declared element type so that a list of a subtype can
        // be stored; the same list object is kept.
        this.enabledFilters = (List<LocationFilterType>) enabledFilters;
        this.loading = loading;
        this.loaded = loaded;
        this.routeDate = routeDate;
        this.route = route;
        this.dealers = dealers;
        this.geofence = geofence;
        this.range = range;
    }

    // Each bit set in mask keeps the current value of the matching field instead of the given argument.
    public static LocationHistoryFilterState copyWithDefaults(LocationHistoryFilterState locationHistoryFilterState,
            List enabledFilters,
            boolean loading, boolean loaded, Date routeDate, List route, List dealers, List geofence, int range,
            int mask, Object ignored) {
        // Bits run from 1 to 128 in parameter order, with enabledFilters at bit 1, so bit 2 is
        // loading here rather than loaded; for example, mask 254 keeps every field except
        // enabledFilters.
        return locationHistoryFilterState.copy(
                (mask & 1) != 0 ? locationHistoryFilterState.enabledFilters : enabledFilters,
                (mask & 2) != 0 ? locationHistoryFilterState.loading : loading,
                (mask & 4) != 0 ? locationHistoryFilterState.loaded : loaded,
                (mask & 8) != 0 ? locationHistoryFilterState.routeDate : routeDate,
                (mask & 16) != 0 ? locationHistoryFilterState.route : route,
                (mask & 32) != 0 ? locationHistoryFilterState.dealers : dealers,
                (mask & 64) != 0 ? locationHistoryFilterState.geofence : geofence,
                (mask & 128) != 0 ? locationHistoryFilterState.range : range);
    }

    public final LocationHistoryFilterState copy(List<? extends LocationFilterType> enabledFilters, boolean loading,
            boolean loaded, Date routeDate, List<Location> route, List<Dealer> dealers, List<Geofence> geofence,
            int range) {
        return new LocationHistoryFilterState(enabledFilters, loading, loaded, routeDate, route, dealers, geofence,
                range);
    }

    public final List<Dealer> getDealers() {
        return this.dealers;
    }

    public final List<Geofence> getGeofence() {
        return this.geofence;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    @Override
    public boolean equals(Object obj) {
        // Checks enabledFilters first, then the flags, then routeDate (Date.equals compares
        // milliseconds), then the three lists and range, and returns false at the first mismatch.
        if (this != obj) {
            if (obj instanceof LocationHistoryFilterState) {
                LocationHistoryFilterState locationHistoryFilterState = (LocationHistoryFilterState) obj;
                if (Intrinsics.areEqual(this.enabledFilters, locationHistoryFilterState.enabledFilters)) {
                    if (this.loading == locationHistoryFilterState.loading) {
                        if ((this.loaded == locationHistoryFilterState.loaded) && Intrinsics.areEqual(this.routeDate, locationHistoryFilterState.routeDate) && Intrinsics.areEqual(this.route, locationHistoryFilterState.route) && Intrinsics.areEqual(this.dealers, locationHistoryFilterState.dealers) && Intrinsics.areEqual(this.geofence, locationHistoryFilterState.geofence)) {
                            if (this.range == locationHistoryFilterState.range) {
                                return true;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final int getRange() {
        return this.range;
    }

    public final List<Location> getRoute() {
        return this.route;
    }

    @Override
    public int hashCode() {
        List<LocationFilterType> enabledFilters = this.enabledFilters;
        int geofenceHash = 0;
        int afterFilters = (enabledFilters != null ? enabledFilters.hashCode() : 0) * 31;
        boolean loading = this.loading;
        // Ends as loaded ? 1 : 0, since the starting 1 is overwritten with 0 when loaded is false.
        int loadedHash = 1;
        int loadingHash = loading ? 1 : 0;
        int afterLoading = (afterFilters + loadingHash) * 31;
        boolean loaded = this.loaded;
        if (!loaded) {
            loadedHash = loaded ? 1 : 0;
        }
        int afterLoaded = (afterLoading + loadedHash) * 31;
        Date routeDate = this.routeDate;
        int afterRouteDate = (afterLoaded + (routeDate != null ? routeDate.hashCode() : 0)) * 31;
        List<Location> route = this.route;
        int afterRoute = (afterRouteDate + (route != null ? route.hashCode() : 0)) * 31;
        List<Dealer> dealers = this.dealers;
        int afterDealers = (afterRoute + (dealers != null ? dealers.hashCode() : 0)) * 31;
        List<Geofence> geofence = this.geofence;
        if (geofence != null) {
            geofenceHash = geofence.hashCode();
        }
        // range is added last with no multiplication after it, so two states that differ only in
        // range, for example 0 and 5, differ in hash by exactly 5.
        return ((afterDealers + geofenceHash) * 31) + this.range;
    }

    public final Date getRouteDate() {
        return this.routeDate;
    }

    public final boolean isFilterEnabled(LocationFilterType locationFilterType) {
        // Returns true when enabledFilters holds an element equal to the given type; an empty
        // list, as in the initial state, leaves every filter off.
        return CollectionsKt.contains(this.enabledFilters, locationFilterType);
    }

    @Override
    public String toString() {
        return "LocationHistoryFilterState(enabledFilters=" + this.enabledFilters + ", loading=" + this.loading + ", loaded=" + this.loaded + ", routeDate=" + this.routeDate + ", route=" + this.route + ", dealers=" + this.dealers + ", geofence=" + this.geofence + ", range=" + this.range + ")";
    }
}
