/*
 * Logs the MTU value a successful request returns; MtuNegotiator attaches it with doOnSuccess.
 */
package com.privalio.ble.connection;

import android.util.Log;

import io.reactivex.functions.Consumer;

final class MtuResultLogger<T> implements Consumer<Integer> {

    public static final MtuResultLogger INSTANCE = new MtuResultLogger();

    @Override
    public final void accept(Integer mtu) {
        Log.i("MTU", "Negotiated MTU: " + mtu);
    }
}
