/*
 * Maps any Bike emission to the id fixed at construction, ignoring the bike itself; deleteBike
 * relies on this.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.sdk.data.Bike;

import io.reactivex.functions.Function;

final class BikeIdMapper<T, R> implements Function<Bike, Integer> {
    final int id;

    BikeIdMapper(int i) {
        this.id = i;
    }

    @Override
    public final Integer apply(Bike bike) {
        return this.id;
    }
}
