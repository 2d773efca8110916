/*
 * Reads and changes a bike's state over REST: each setter sends a one-key map ("ecu_locked" or
 * "powered_on") through the same setState call, while fetchState keeps only the first state of the
 * returned list.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.sdk.data.CTBikeStateModel;
import com.privalio.api.config.CTKit;
import com.privalio.bike.sources.BikeStateSource;

import io.reactivex.Observable;

import java.util.HashMap;

public final class BikeStateRepository implements BikeStateSource {

    public Observable<HashMap<String, Boolean>> setEcuLocked(int i, boolean z) {
        HashMap<String, Boolean> hashMap = new HashMap<>();
        // A new map per call keeps the two setters from sending each other's key.
        hashMap.put("ecu_locked", z);
        return CTKit.getRestCalls().setState(i, hashMap);
    }

    public Observable<HashMap<String, Boolean>> setPoweredOn(int i, boolean z) {
        HashMap<String, Boolean> hashMap = new HashMap<>();
        hashMap.put("powered_on", z);
        return CTKit.getRestCalls().setState(i, hashMap);
    }

    @Override
    public Observable<CTBikeStateModel> fetchState(int bikeId) {
        return CTKit.getRestCalls().fetchState(bikeId).map(BikeStateMapper.INSTANCE);
    }
}
