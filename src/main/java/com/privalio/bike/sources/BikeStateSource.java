/*
 * Contract for fetching the current state model of a bike by id.
 */
package com.privalio.bike.sources;

import com.privalio.ctkit.sdk.data.CTBikeStateModel;

import io.reactivex.Observable;

public interface BikeStateSource {

    Observable<CTBikeStateModel> fetchState(int bikeId);

}
