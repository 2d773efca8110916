/*
 * Implements BikeHealthSource by passing its int argument straight to the REST call that fetches
 * health items, with no mapping in between.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.sdk.data.CTBikeHealthModel;
import com.privalio.api.config.CTKit;

import io.reactivex.Observable;

import java.util.ArrayList;

public final class BikeHealthRepository implements BikeHealthSource {

    @Override
    public Observable<ArrayList<CTBikeHealthModel>> fetchBikeHealthItems(int i) {
        return CTKit.getRestCalls().fetchBikeHealthItems(i);
    }
}
