/*
 * Fetches a bike's product types from the billing REST calls, derives the subset of active
 * insurance products, and claims a trial for a bike. fetchInsuranceProductTypes builds on
 * fetchProductTypes by splitting each list into items, filtering them with InsuranceActiveFilter
 * and gathering them back into a list. claimTrial sends a request only when the bike's owner is
 * asking.
 */
package com.privalio.bike.service;

import com.privalio.api.config.BillingConfig;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;
import com.privalio.ctkit.sdk.data.Trial;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class ProductTypeService {
    public final Observable<List<CTProductTypeModel>> fetchProductTypes(int bikeId) {
        BillingConfig.Companion billing = BillingConfig.companion;
        // The billing provider and the bike id go to getProductType; the identity map leaves each
        // emitted list unchanged.
        Observable observable = billing.getCalls().getProductType(billing.getProvider(), bikeId).map(ProductTypeListIdentity.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "CTBilling.getRestCalls()\u2026der(), bikeId).map { it }");
        return observable;
    }

    public final Observable<List<CTProductTypeModel>> fetchInsuranceProductTypes(int bikeId) {
        return this.fetchInsuranceTypes(bikeId);
    }

    // Keeps only the active insurance products
    private final Observable<List<CTProductTypeModel>> fetchInsuranceTypes(int bikeId) {
        // toList waits for the source to complete before emitting one list; for example [active
        // insurance, inactive insurance, other type] becomes a one-item list, and with no matches
        // it emits an empty list.
        Observable observable = this.fetchProductTypes(bikeId).flatMapIterable(ProductTypeListFlattener.INSTANCE).filter(InsuranceActiveFilter.INSTANCE).toList().toObservable();
        Intrinsics.checkNotNullExpressionValue(observable, "fetchProductTypesWithBik\u2026          .toObservable()");
        return observable;
    }

    public final Completable claimTrial(Bike bike, String imei) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        Intrinsics.checkNotNullParameter(imei, "imei");
        // Non-owners get an already-completed Completable, so callers see success without any
        // network call.
        if (!bike.isOwner()) {
            Completable completed = Completable.complete();
            Intrinsics.checkNotNullExpressionValue(completed, "Completable.complete()");
            return completed;
        }
        Trial trial = new Trial(0, null, 0, 7, null);
        trial.setBikeId(bike.getId());
        trial.setImei(imei);
        BillingConfig.Companion billing = BillingConfig.companion;
        return billing.getCalls().claim(billing.getProvider(), trial);
    }
}
