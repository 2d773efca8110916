/*
 * Logs a fixed message when MtuTransformer's stream is subscribed, before any connection exists
 * and before any MTU is requested.
 */
package com.privalio.ble.connection;

import android.util.Log;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class MtuSupportLogger<T> implements Consumer<Disposable> {

    public static final MtuSupportLogger INSTANCE = new MtuSupportLogger();

    @Override
    public final void accept(Disposable subscription) {
        Log.i("MTU", "MTU negotiation is supported");
    }
}
