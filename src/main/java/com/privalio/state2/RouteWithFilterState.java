package com.privalio.state2;

import com.privalio.ctkit.sdk.data.Location;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Route with filter state related to its rendering and error obtrusion
 * @property loading indicates the route is loading
 * @property loaded indicates the route has finished loading
 * @property route currently loaded route
 * @property error error that has to be obtruded
 */
public final class RouteWithFilterState implements org.rekotlin.StateType {

    /** Is the route loading */
    private final boolean loading;

    /** Are we done loading the route */
    private final boolean loaded;

    /** Route related to location + filters */
    private final List<Location> route;

    /** Error if request goes wrong */
    private final Throwable error;

    /**
     * route must be non-null; error may be null when there is nothing to obtrude.
     */
    public RouteWithFilterState(final boolean loading, final boolean loaded, final List<Location> route, final Throwable error) {
        Intrinsics.checkNotNullParameter(route, "route");
        this.loading = loading;
        this.loaded = loaded;
        this.route = route;
        this.error = error;
    }

    /**
     * The new state shares the given route list rather than copying it.
     */
    public final RouteWithFilterState copy(final boolean loading, final boolean loaded, final List<Location> route, final Throwable error) {
        Intrinsics.checkNotNullParameter(route, "route");
        return new RouteWithFilterState(loading, loaded, route, error);
    }

    @Override
    public boolean equals(final Object o) {
        // Two states are equal when both flags match and the route lists hold equal elements in
        // the same order.
        if (this != o) {
            if (o instanceof RouteWithFilterState) {
                final RouteWithFilterState other = (RouteWithFilterState) o;
                if (loading == other.loading && loaded == other.loaded && Intrinsics.areEqual(route, other.route) && Intrinsics.areEqual(error, other.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash mixes the four fields in declaration order with multiplier 31, matching the
        // fields used by equals.
        int result = loading ? 1 : 0;
        result = result * 31 + (loaded ? 1 : 0);
        result = result * 31 + (route != null ? route.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RouteWithFilterState(loading=" + loading + ", loaded=" + loaded + ", route=" + route + ", error=" + error + ")";
    }

}
