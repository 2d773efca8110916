/*
 * Lets flatMapIterable split a list of unregistered bikes into single emissions; the list is
 * returned as is, since a List already is an Iterable.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.sdk.data.UnregisteredBike;

import io.reactivex.functions.Function;

import java.util.List;

final class IterableMapper<T, R> implements Function {
    public static final IterableMapper INSTANCE = new IterableMapper();

    IterableMapper() {
    }

    public final Iterable<UnregisteredBike> toIterable(List<UnregisteredBike> list) {
        return list;
    }

    @Override
    public Object apply(Object obj) {
        return toIterable((List) obj);
    }
}
