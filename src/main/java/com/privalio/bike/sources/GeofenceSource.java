/*
 * Contract for fetching all geofences of one bike as an Observable list.
 */
package com.privalio.bike.sources;

import com.privalio.ctkit.sdk.data.Geofence;

import io.reactivex.Observable;

import java.util.List;

public interface GeofenceSource {
    Observable<List<Geofence>> fetchGeofences(int bikeId);
}
