/*
 * RxJava mapping function that pulls the features out of a bike type; BikeRepository uses the
 * shared INSTANCE to turn a fetched type into BikeFeatures.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.BikeType;

import io.reactivex.functions.Function;

final class BikeFeaturesMapper<T, R> implements Function<BikeType, BikeFeatures> {
    public static final BikeFeaturesMapper INSTANCE = new BikeFeaturesMapper();

    BikeFeaturesMapper() {
    }

    @Override
    public final BikeFeatures apply(BikeType bikeType) {
        return bikeType.getFeatures();
    }
}
