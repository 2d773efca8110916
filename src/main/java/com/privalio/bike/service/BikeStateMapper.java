/*
 * Reduces a fetched list of bike states to its first entry for BikeStateRepository.fetchState; the
 * raw Function overload casts and delegates to the typed method.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.sdk.data.CTBikeStateModel;

import io.reactivex.functions.Function;

import java.util.List;

final class BikeStateMapper<T, R> implements Function {
    public static final BikeStateMapper INSTANCE = new BikeStateMapper();

    BikeStateMapper() {
    }

    public final CTBikeStateModel firstState(List<CTBikeStateModel> list) {
        // An empty list makes get(0) throw, and map hands that exception to the subscriber as
        // onError.
        return list.get(0);
    }

    @Override
    public Object apply(Object obj) {
        return firstState((List) obj);
    }
}
