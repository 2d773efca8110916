/*
 * Error consumer for the subscription in observeConnectionState; it only logs, so a failure ends
 * that subscription without reaching the global handler.
 */
package com.privalio.ble.connection;

import android.util.Log;

import io.reactivex.functions.Consumer;

final class ObserveErrorLogger<T> implements Consumer<Throwable> {

    public static final ObserveErrorLogger INSTANCE = new ObserveErrorLogger();

    @Override
    public final void accept(Throwable it) {
        Log.e("can't observe:", String.valueOf(it));
    }
}
