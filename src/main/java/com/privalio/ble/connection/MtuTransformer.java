/*
 * Puts MTU negotiation into a connection stream: it logs on subscribe, then each emitted
 * connection waits for MtuNegotiator before going on. BleManager applies it in connect, ahead of
 * service discovery.
 */
package com.privalio.ble.connection;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

final class MtuTransformer<Upstream, Downstream> implements ObservableTransformer<RxBleConnection, RxBleConnection> {


    public static final MtuTransformer INSTANCE = new MtuTransformer();

    @Override
    public final ObservableSource<RxBleConnection> apply(Observable<RxBleConnection> upstream) {
        return upstream.doOnSubscribe(MtuSupportLogger.INSTANCE).flatMapSingle(MtuNegotiator.INSTANCE);
    }
}
