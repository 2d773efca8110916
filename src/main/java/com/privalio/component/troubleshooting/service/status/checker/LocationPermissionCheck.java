/*
 * Reports whether the app holds a location permission, as an Observable of one Boolean.
 */
package com.privalio.component.troubleshooting.service.status.checker;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.privalio.troubleshooting.model.source.AvailabilityChecker;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionCheck implements AvailabilityChecker {
    @Override
    public Observable<Boolean> checkAvailability(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Either fine or coarse location counts as granted; the permission state is read when
        // checkAvailability runs, so a later subscription still sees that earlier answer even if
        // the permission changed in between.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            Observable<Boolean> just = Observable.just(true);
            Intrinsics.checkNotNullExpressionValue(just, "Observable.just(true)");
            return just;
        }
        Observable<Boolean> just2 = Observable.just(false);
        Intrinsics.checkNotNullExpressionValue(just2, "Observable.just(false)");
        return just2;
    }
}
