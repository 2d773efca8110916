/*
 * Wraps geofence REST calls from KitConfig: listing, creating, updating, archiving and fetching
 * stats. Delete and stats results pass through small mappers that put the requested id on the
 * output, so callers get back the id they passed in.
 */
package com.privalio.bike.service;

import com.privalio.api.config.KitConfig;
import com.privalio.bike.sources.GeofenceSource;
import com.privalio.ctkit.sdk.data.ActiveState;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.GeofenceStats;
import com.privalio.ctkit.sdk.data.LatLong;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class GeofenceService implements GeofenceSource {

    private final String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(date);
    }

    @Override
    public Observable<List<Geofence>> fetchGeofences(int bikeId) {
        return KitConfig.getRestCalls()
                .fetchAllGeofences(bikeId);
    }



    public Observable<Geofence> createNamedGeofence(int bikeId, String name, LatLong center, int radius) {
        // The new geofence carries id 0 and two null fields; its bike id is also what
        // createGeofence passes as the call's first argument.
        return createGeofence(new Geofence(0, bikeId, name, null, radius, center, null));
    }

    public Observable<Geofence> createGeofence(Geofence geofence) {

        return KitConfig.getRestCalls()
                .createGeofence(geofence.getBikeId(), geofence);
    }

    public Observable<Integer> deleteGeofence(int id) {
        // Deletion archives rather than removes: it sends an ARCHIVED active state, then replaces
        // the returned geofence with the id that was asked for.
        return KitConfig.getRestCalls()
                .deleteGeofence(id, new ActiveState(ActiveState.ARCHIVED))
                .map(new GeofenceIdMapper<>(id));
    }

    public Observable<GeofenceStats> getGeofenceStats(int id, Date from, Date till) {
        return KitConfig.getRestCalls()
                .fetchGeofenceStatsWithId(id, formatDate(from), formatDate(till))
                .map(new GeofenceStatsMapper<>(id));
    }

    public Observable<Geofence> updateGeofence(Geofence geofence) {
        return KitConfig.getRestCalls()
                .patchGeofence(geofence.getId(), geofence);
    }

    /**
     * Ignores the geofence it receives and returns the id given at construction.
     */
    static final class GeofenceIdMapper<T, R> implements Function<Geofence, Integer> {
        GeofenceIdMapper(int id) {
            this.id = id;
        }

        @Override
        public final Integer apply(Geofence it) {
            return this.id;
        }

        final int id;
    }

    static final class GeofenceStatsMapper<T, R> implements Function<GeofenceStats, GeofenceStats> {
        GeofenceStatsMapper(int id) {
            this.id = id;
        }


        @Override
        public final GeofenceStats apply(GeofenceStats it) {
            // Changes the emitted stats object in place instead of building a new one.
            it.setGeofenceId(id);
            return it;
        }

        final int id;
    }
}
