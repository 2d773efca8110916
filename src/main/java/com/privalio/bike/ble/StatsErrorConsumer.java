/*
 * Handles a failed read: a BleDisconnectedException is also forwarded to the BLE client's error
 * subject, and every error is logged, disconnect or not.
 */
package com.privalio.bike.ble;

import android.util.Log;

import com.privalio.ble.CTBle;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;

import io.reactivex.functions.Consumer;

final class StatsErrorConsumer<T> implements Consumer<Throwable> {
    /**
     * Holds no state, so this one instance serves every subscription.
     */
    public static final StatsErrorConsumer INSTANCE = new StatsErrorConsumer<>();

    @Override
    public final void accept(Throwable error) {
        if (error instanceof BleDisconnectedException) {
            CTBle.Companion.getClient().getErrorSubject().onNext(error);
        }

        Log.e("stats fetch error", "", error);
    }
}
