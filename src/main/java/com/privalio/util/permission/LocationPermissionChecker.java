/*
 * Reports through a one-item Observable whether the app holds a location permission, read once at
 * call time.
 */
package com.privalio.util.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionChecker {
	public static final LocationPermissionChecker INSTANCE = new LocationPermissionChecker();

	private LocationPermissionChecker() {
	}

	public final Observable<Boolean> hasLocationPermission(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		// Both checks must fail before false is returned, so fine or coarse access alone is
		// enough. For example, coarse granted and fine denied yields true.
		if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
			Observable<Boolean> just = Observable.just(false);
			Intrinsics.checkNotNullExpressionValue(just, "Observable.just(false)");
			return just;
		}
		Observable<Boolean> just2 = Observable.just(true);
		Intrinsics.checkNotNullExpressionValue(just2, "Observable.just(true)");
		return just2;
	}
}
