/*
 * Holds one snapshot of geofence data for an org.rekotlin store: the two load flags, the geofence
 * list, a separate list of geofence statistics and the last error. New snapshots come from copy or
 * copyWithDefaults rather than by mutating an instance. equals and hashCode span all five fields,
 * so subscribers can detect any change.
 */
package com.privalio.state2;

import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.GeofenceStats;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GeofenceListState implements org.rekotlin.StateType {

    private final boolean loading;
    private final boolean loaded;
    /**
     * Both lists are held by reference and handed out as-is by their getters; nothing in this
     * class ties the length of stats to the length of geofences.
     */
    private final List<Geofence> geofences;
    private final List<GeofenceStats> stats;
    private final Throwable error;

    public GeofenceListState(boolean loading, boolean loaded, List<Geofence> geofences, List<GeofenceStats> stats,
            Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.geofences = geofences;
        this.stats = stats;
        this.error = error;
    }

    // Each bit set in mask keeps the current value of the matching field instead of the given argument.
    public static GeofenceListState copyWithDefaults(GeofenceListState geofenceListState, boolean loading, boolean loaded,
            List geofences,
            List stats, Throwable error, int mask, Object ignored) {
        // For example, mask 12 (bits 4 and 8) keeps both current lists and takes loading, loaded
        // and error from the arguments.
        return geofenceListState.copy((mask & 1) != 0 ? geofenceListState.loading : loading,
                (mask & 2) != 0 ? geofenceListState.loaded : loaded,
                (mask & 4) != 0 ? geofenceListState.geofences : geofences,
                (mask & 8) != 0 ? geofenceListState.stats : stats,
                (mask & 16) != 0 ? geofenceListState.error : error);
    }

    public final GeofenceListState copy(boolean loading, boolean loaded, List<Geofence> geofences,
            List<GeofenceStats> stats, Throwable error) {
        return new GeofenceListState(loading, loaded, geofences, stats, error);
    }

    public final Throwable getError() {
        return this.error;
    }

    public final List<Geofence> getGeofences() {
        return this.geofences;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    @Override
    public boolean equals(Object obj) {
        // Fields are checked in declaration order and the first mismatch returns false; a null
        // list matches only null, and errors match only when they are the same Throwable instance.
        if (this != obj) {
            if (obj instanceof GeofenceListState) {
                GeofenceListState geofenceListState = (GeofenceListState) obj;
                if (this.loading == geofenceListState.loading) {
                    if ((this.loaded == geofenceListState.loaded) && Intrinsics.areEqual(this.geofences, geofenceListState.geofences) && Intrinsics.areEqual(this.stats, geofenceListState.stats) && Intrinsics.areEqual(this.error, geofenceListState.error)) {
                        return true;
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

    public final List<GeofenceStats> getStats() {
        return this.stats;
    }

    @Override
    public int hashCode() {
        boolean loading = this.loading;
        // Ends as loaded ? 1 : 0, because the starting 1 is overwritten with 0 when loaded is
        // false.
        int loadedHash = 1;
        int loadingHash = loading ? 1 : 0;
        int afterLoading = loadingHash * 31;
        boolean loaded = this.loaded;
        if (!loaded) {
            loadedHash = loaded ? 1 : 0;
        }
        int afterLoaded = (afterLoading + loadedHash) * 31;
        List<Geofence> geofences = this.geofences;
        int errorHash = 0;
        int afterGeofences = (afterLoaded + (geofences != null ? geofences.hashCode() : 0)) * 31;
        List<GeofenceStats> stats = this.stats;
        int afterStats = (afterGeofences + (stats != null ? stats.hashCode() : 0)) * 31;
        Throwable error = this.error;
        if (error != null) {
            errorHash = error.hashCode();
        }
        // Trace for the factory's initial state: the flags give 0, the empty geofence list (hash
        // 1) gives 31, the empty stats list gives 992, and a null error leaves 992.
        return afterStats + errorHash;
    }

    @Override
    public String toString() {
        return "GeofenceListState(loading=" + this.loading + ", loaded=" + this.loaded + ", geofences=" + this.geofences + ", stats=" + this.stats + ", error=" + this.error + ")";
    }
}
