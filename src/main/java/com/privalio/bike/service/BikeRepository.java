/*
 * Front for bike REST operations: registering by activation code or IMEI, archiving, fetching,
 * patching, searching unregistered bikes and looking up features. A search fans each result list
 * out, fills every bike's registration flow, and gathers the bikes back; feature lookup goes
 * through BikeTypeRepository's article-number chain.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.sdk.data.ActiveState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.RegisterBike;
import com.privalio.ctkit.sdk.data.UnregisteredBike;
import com.privalio.api.config.CTKit;

import io.reactivex.Observable;

import java.util.List;

public final class BikeRepository {

    public final Observable<Bike> registerBike(String name, String activationCode) {
        // The two register methods differ only in the IMEI slot and the int passed (28 here, 24
        // with an IMEI); the remaining fields are left null.
        return CTKit.getRestCalls().createBike(new RegisterBike(name, activationCode, null, null, null, 28, null));
    }

    public final Observable<Bike> registerBikeWithImei(String name, String imei, String activationCode) {
        return CTKit.getRestCalls().createBike(new RegisterBike(name, activationCode, imei, null, null, 24, null));
    }

    public final Observable<Integer> deleteBike(int id) {
        // Deletion is sent as ActiveState(ARCHIVED); the result emits the requested id, not data from the
        // response.
        return CTKit.getRestCalls().deleteBike(id, new ActiveState(ActiveState.ARCHIVED)).map(new BikeIdMapper(id));
    }

    public final Observable<List<Bike>> fetchAllBikes() {
        return CTKit.getRestCalls().fetchAllBikes();
    }

    public final Observable<Bike> fetchBike(int i) {
        return CTKit.getRestCalls().fetchBikeWithId(i);
    }

    public final Observable<Bike> updateBike(Bike bike) {
        // The bike's own id picks the record to patch, so the passed bike must already carry its
        // id.
        return CTKit.getRestCalls().patchBike(bike.getId(), bike);
    }

    public final Observable<List<UnregisteredBike>> searchUnregisteredBikes(String activationCode) {
        // Each emitted list is split into single bikes, each gets its registration flow through a
        // blocking type lookup, then toList gathers all of them into one list; an empty result
        // yields an empty list.
        Observable<List<UnregisteredBike>> bikes = CTKit.getRestCalls().searchBike(activationCode)
                .flatMapIterable(IterableMapper.INSTANCE)
                .map(UnregisteredBikeMapper.INSTANCE)
                .toList()
                .toObservable();
        return bikes;
    }

    public final Observable<BikeFeatures> fetchBikeFeatures(String articleNumber) {
        return new BikeTypeRepository().fetchBikeTypeByArticleNumber(articleNumber).map(BikeFeaturesMapper.INSTANCE);
    }
}
