/*
 * flatMap step that turns a BLE connection into a notification subscription on the UUID of layout
 * entry 1, the location layout; the inner Observable it emits carries raw payloads, which
 * LocationNotificationUnwrapper then flattens.
 */
package com.privalio.bike.ble;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import com.privalio.ble.masks.Characteristics;

final class ReadLocationCharacteristic<T, R> implements Function<RxBleConnection, ObservableSource<? extends Observable<byte[]>>> {
    public static final ReadLocationCharacteristic INSTANCE = new ReadLocationCharacteristic();

    @Override
    public final ObservableSource<? extends Observable<byte[]>> apply(RxBleConnection rxBleConnection) {
        return rxBleConnection.setupNotification(((Characteristics) BikeInfoReader.getCharacteristics(BikeInfoReader.INSTANCE).get(1)).getUuid());
    }
}
