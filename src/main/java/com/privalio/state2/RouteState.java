/*
 * Immutable store state holding a route as a list of Location points, with loading and loaded
 * flags and an optional error. The constructor and copy both require a non-null list, so getRoute
 * never returns null. Changes go through copy, which builds a new instance.
 */
package com.privalio.state2;

import com.privalio.ctkit.sdk.data.Location;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RouteState implements org.rekotlin.StateType {
    private final boolean loading;
    private final boolean loaded;
    private final List<Location> route;
    private final Throwable error;

    public RouteState(boolean loading,
                      boolean loaded,
                      List<Location> route,
                      Throwable error) {
        // Throws on a null route before any field is set. The list is kept by reference.
        Intrinsics.checkNotNullParameter(route, "route");
        this.loading = loading;
        this.loaded = loaded;
        this.route = route;
        this.error = error;
    }

    public final RouteState copy(boolean loading,
                                 boolean loaded,
                                 List<Location> route,
                                 Throwable error) {
        Intrinsics.checkNotNullParameter(route, "route");
        return new RouteState(loading, loaded, route, error);
    }

    public final Throwable getError() {
        return this.error;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final List<Location> getRoute() {
        return this.route;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RouteState) {
                RouteState that = (RouteState)other;
                // Routes compare point by point and in order, so the same points reversed give a
                // different state.
                if (this.loading == that.loading && this.loaded == that.loaded && Intrinsics.areEqual(this.route, that.route) && Intrinsics.areEqual(this.error, that.error)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int result = this.loading ? 1 : 0;
        // The route hash needs no null guard because the list is never null; a null error counts
        // as 0.
        return (((result * 31 + (this.loaded ? 1 : 0)) * 31 + this.route.hashCode()) * 31 + (this.error != null ? this.error.hashCode() : 0));
    }

    public String toString() {
        return "RouteState(loading=" + this.loading + ", loaded=" + this.loaded + ", route=" + this.route + ", error=" + this.error + ")";
    }
}
