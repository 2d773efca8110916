package com.privalio.bike.service;

import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.registration.enums.RegistrationFlow;

import io.reactivex.functions.Function;

// Supplies a bike type with the IMEI registration flow when the real one cannot be fetched
final class FallbackBikeTypeMapper<T, R> implements Function<Throwable, BikeType> {
    public static final FallbackBikeTypeMapper INSTANCE = new FallbackBikeTypeMapper();

    FallbackBikeTypeMapper() {
    }

    @Override
    public final BikeType apply(Throwable th) {
        // Only the IMEI flow matters here; the other fields are placeholders.
        return new BikeType(0, null, RegistrationFlow.IMEI, null, null, new java.util.ArrayList<>(), null, new java.util.HashMap<>());
    }
}
