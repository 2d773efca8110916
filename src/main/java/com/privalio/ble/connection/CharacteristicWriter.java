/*
 * Maps an open connection to one write of the stored bytes to the characteristic with the stored
 * UUID; writeCharacteristic uses it with flatMapSingle, once for each emitted connection.
 */
package com.privalio.ble.connection;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.UUID;

final class CharacteristicWriter<T, R> implements Function<RxBleConnection, SingleSource<? extends byte[]>> {
    final UUID uuid;
    final byte[] bytes;

    CharacteristicWriter(UUID uuid, byte[] bytes) {
        this.uuid = uuid;
        this.bytes = bytes;
    }


    @Override
    public final SingleSource<? extends byte[]> apply(RxBleConnection connection) {
        return connection.writeCharacteristic(uuid, bytes);
    }
}
