/*
 * flatMap step that turns a BLE connection into a notification subscription on the UUID of layout
 * entry 0, the bike information layout; the inner Observable it emits carries raw payloads, which
 * BikeInfoNotificationUnwrapper then flattens.
 */
package com.privalio.bike.ble;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import com.privalio.ble.masks.Characteristics;

final class ReadBikeInfoCharacteristic<T, R> implements Function<RxBleConnection, ObservableSource<? extends Observable<byte[]>>> {
    public static final ReadBikeInfoCharacteristic INSTANCE = new ReadBikeInfoCharacteristic();

    @Override
    public final ObservableSource<? extends Observable<byte[]>> apply(RxBleConnection rxBleConnection) {
        return rxBleConnection.setupNotification(((Characteristics) BikeInfoReader.getCharacteristics(BikeInfoReader.INSTANCE).get(0)).getUuid());
    }
}
