/*
 * Reports through a one-item Observable whether Bluetooth is usable, as the shared
 * AvailabilityChecker instance.
 */
package com.privalio.util.permission;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.privalio.troubleshooting.model.source.AvailabilityChecker;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothStateChecker implements AvailabilityChecker {
    public static final BluetoothStateChecker INSTANCE = new BluetoothStateChecker();

    private BluetoothStateChecker() {
    }

    @Override
    public Observable<Boolean> checkAvailability(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The state is read when the method is called, not at subscription.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Returns false only when an adapter exists and is switched off. A device with no adapter
        // gets null here and is reported as true.
        if (adapter != null && !adapter.isEnabled()) {
            Observable<Boolean> just = Observable.just(false);
            Intrinsics.checkNotNullExpressionValue(just, "Observable.just(false)");
            return just;
        }
        Observable<Boolean> just2 = Observable.just(true);
        Intrinsics.checkNotNullExpressionValue(just2, "Observable.just(true)");
        return just2;
    }
}
