/*
 * Asks for an MTU of 35 on each connection, logging the start and the result, then emits the same
 * connection. onErrorComplete drops a failed request, so the connection is passed on whether or
 * not negotiation succeeds.
 */
package com.privalio.ble.connection;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

final class MtuNegotiator<T, R> implements Function<RxBleConnection, SingleSource<? extends RxBleConnection>> {


    public static final MtuNegotiator INSTANCE = new MtuNegotiator();

    @Override
    public final SingleSource<? extends RxBleConnection> apply(RxBleConnection connection) {
        return connection
                .requestMtu(35)
                .doOnSubscribe(MtuStartLogger.INSTANCE)
                .doOnSuccess(MtuResultLogger.INSTANCE)
                .ignoreElement().onErrorComplete().andThen(Single.just(connection));
    }
}
