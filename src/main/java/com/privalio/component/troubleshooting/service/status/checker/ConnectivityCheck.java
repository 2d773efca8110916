/*
 * Reports whether the device has an active network of certain kinds, as an Observable of one
 * Boolean. The check runs when checkAvailability is called, not at subscription, and
 * Observable.just hands that same value to each subscriber.
 */
package com.privalio.component.troubleshooting.service.status.checker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.privalio.troubleshooting.model.source.AvailabilityChecker;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityCheck implements AvailabilityChecker {
    @Override
    public Observable<Boolean> checkAvailability(Context context) {
        boolean isConnected = false;
        Intrinsics.checkNotNullParameter(context, "context");
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");

        // From API 23 the active network's capabilities are checked for transport codes 1, 0 or 4;
        // older versions compare the active network's type with 0, 1 or 17. A missing manager,
        // network or capabilities leaves the result false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager != null) {
                NetworkCapabilities nw = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (nw != null && (nw.hasTransport(1) || nw.hasTransport(0) || nw.hasTransport(4))) {
                    isConnected = true;
                }
            }
        } else if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null) {
                int type = activeNetwork.getType();
                if (type == 0 || type == 1 || type == 17) {
                    isConnected = true;
                }
            }
        }
        Observable<Boolean> just = Observable.just(Boolean.valueOf(isConnected));
        Intrinsics.checkNotNullExpressionValue(just, "Observable.just(result)");
        return just;
    }
}
