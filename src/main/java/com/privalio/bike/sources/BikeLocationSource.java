/*
 * Contract for fetching a bike's recorded locations between two dates as one Observable list.
 */
package com.privalio.bike.sources;

import com.privalio.ctkit.sdk.data.Location;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

public interface BikeLocationSource {
    Observable<List<Location>> fetchLocations(int bikeId, Date from, Date till);
}
