/*
 * Error callback for the battery notification stream: it logs every error, and also forwards a BLE
 * disconnect to the CTBle client's shared error subject so other listeners learn the link dropped.
 */
package com.privalio.bike.ble;

import android.util.Log;

import com.privalio.ble.CTBle;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;

import io.reactivex.functions.Consumer;

final class BatteryErrorHandler<T> implements Consumer<Throwable> {
    public static final BatteryErrorHandler INSTANCE = new BatteryErrorHandler();

    @Override
    public final void accept(Throwable throwable) {
        if (throwable instanceof BleDisconnectedException) {
            // Only disconnects reach the shared subject; any other error is just logged below.
            CTBle.Companion.getClient().getErrorSubject().onNext(throwable);
        }
        Log.e("bike information error", "🏀", throwable);
    }
}
