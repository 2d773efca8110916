package com.privalio.component.troubleshooting.service.status.checker;

import android.content.Context;

import com.privalio.troubleshooting.model.source.AvailabilityChecker;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Emits true when either the fine or the coarse location permission check returns 0.
 */
public final class LocationPermissionCheck implements AvailabilityChecker {
    @Override
    public Observable<Boolean> checkAvailability(Context context) {
        Intrinsics.e(context, "context");
        // Both permissions are tried, so coarse location alone is enough to pass.
        if (d.i.e.a.a(context, "android.permission.ACCESS_FINE_LOCATION") == 0 || d.i.e.a.a(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            Observable<Boolean> just = Observable.just(true);
            Intrinsics.d(just, "Observable.just(true)");
            return just;
        }
        Observable<Boolean> just2 = Observable.just(false);
        Intrinsics.d(just2, "Observable.just(false)");
        return just2;
    }
}
