/*
 * Fills in an unregistered bike's registration flow from its bike type, fetched by type id, using
 * the IMEI flow from FallbackBikeTypeMapper when that fetch fails.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.ctkit.sdk.data.UnregisteredBike;
import com.privalio.api.config.CTKit;

import io.reactivex.functions.Function;

final class UnregisteredBikeMapper<T, R> implements Function {
    public static final UnregisteredBikeMapper INSTANCE = new UnregisteredBikeMapper();

    UnregisteredBikeMapper() {
    }

    public final UnregisteredBike enrichRegistrationFlow(UnregisteredBike unregisteredBike) {
        // blockingFirst waits for the type on the current thread, so each bike in a search costs
        // one synchronous request; the bike is changed in place and returned.
        unregisteredBike.setRegistrationFlow(((BikeType) CTKit.getRestCalls().getBikeType(unregisteredBike.getBikeTypeId()).onErrorReturn(FallbackBikeTypeMapper.INSTANCE).blockingFirst()).getRegistrationFlow());
        return unregisteredBike;
    }

    @Override
    public Object apply(Object obj) {
        return enrichRegistrationFlow((UnregisteredBike) obj);
    }
}
