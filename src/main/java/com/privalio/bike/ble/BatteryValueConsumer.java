/*
 * Value callback for the battery stream: each notification payload is decoded into the shared
 * battery map using layout entry 2, and the map is published once it holds a value for every mask.
 */
package com.privalio.bike.ble;

import android.util.Log;

import io.reactivex.functions.Consumer;

import com.privalio.ble.masks.Characteristics;

final class BatteryValueConsumer<T> implements Consumer<byte[]> {
    public static final BatteryValueConsumer INSTANCE = new BatteryValueConsumer();

    @Override
    public final void accept(byte[] data) {
        BikeInfoReader.decodeInto(BikeInfoReader.INSTANCE, BikeInfoReader.getBatteryValues(BikeInfoReader.INSTANCE),
                data, (Characteristics) BikeInfoReader.getCharacteristics(BikeInfoReader.INSTANCE).get(2));
        // Battery has ten masks, so this fires when all ten keys are present; the same map
        // instance is emitted each time, so later payloads overwrite values subscribers already
        // hold.
        if (BikeInfoReader.getBatteryValues(BikeInfoReader.INSTANCE).size() ==
                ((Characteristics) BikeInfoReader.getCharacteristics(BikeInfoReader.INSTANCE).get(2)).getMask().size()) {
            Log.d("bike info fetched", String.valueOf(BikeInfoReader.getBatteryValues(BikeInfoReader.INSTANCE)));
            BikeInfoReader.INSTANCE.getBatterySubject().onNext(BikeInfoReader.getBatteryValues(BikeInfoReader.INSTANCE));
        }
    }
}
