/*
 * flatMap step for the bike information stream that returns each inner notification Observable as
 * is, flattening the stream of Observable<byte[]> into one byte array per notification.
 */
package com.privalio.bike.ble;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class BikeInfoNotificationUnwrapper<T, R> implements Function {
    public static final BikeInfoNotificationUnwrapper INSTANCE = new BikeInfoNotificationUnwrapper();

    public final ObservableSource<? extends byte[]> passThrough(Observable<byte[]> it) {
        return it;
    }

    @Override
    public Object apply(Object value) {
        Observable observable = (Observable) value;
        passThrough(observable);
        return observable;
    }
}
