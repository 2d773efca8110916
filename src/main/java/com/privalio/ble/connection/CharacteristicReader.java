/*
 * Maps an open connection to one read of the characteristic with the stored UUID;
 * readCharacteristic uses it with flatMapSingle, so each emitted connection yields one byte array.
 */
package com.privalio.ble.connection;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.UUID;

final class CharacteristicReader<T, R> implements Function<RxBleConnection, SingleSource<? extends byte[]>> {

    final UUID uuid;

    CharacteristicReader(UUID uuid) {
       this.uuid = uuid;
    }


    @Override
    public final SingleSource<? extends byte[]> apply(RxBleConnection connection) {
        return connection.readCharacteristic(uuid);
    }
}
