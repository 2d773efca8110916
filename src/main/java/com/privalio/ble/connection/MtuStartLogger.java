/*
 * Logs when an MTU request is subscribed to; MtuNegotiator attaches it with doOnSubscribe, so it
 * fires before the request is sent.
 */
package com.privalio.ble.connection;

import android.util.Log;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class MtuStartLogger<T> implements Consumer<Disposable> {

    public static final MtuStartLogger INSTANCE = new MtuStartLogger();

    @Override
    public final void accept(Disposable subscription) {
        Log.i("MTU", "Negotiating MTU started");
    }
}
