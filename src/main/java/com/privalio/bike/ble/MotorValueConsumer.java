/*
 * Value callback for the motor stream: each payload is decoded into the shared motor map with
 * layout entry 3, and the map is published once every mask has produced its key.
 */
package com.privalio.bike.ble;

import android.util.Log;

import io.reactivex.functions.Consumer;

import com.privalio.ble.masks.Characteristics;

final class MotorValueConsumer<T> implements Consumer<byte[]> {
    public static final MotorValueConsumer INSTANCE = new MotorValueConsumer();

    @Override
    public final void accept(byte[] data) {
        BikeInfoReader.decodeInto(BikeInfoReader.INSTANCE, BikeInfoReader.getMotorValues(BikeInfoReader.INSTANCE),
                data, (Characteristics) BikeInfoReader.getCharacteristics(BikeInfoReader.INSTANCE).get(3));
        // The motor layout has seven masks, so seven keys must be present; the map object itself
        // goes to subscribers and later payloads overwrite it.
        if (BikeInfoReader.getMotorValues(BikeInfoReader.INSTANCE).size() ==
                ((Characteristics) BikeInfoReader.getCharacteristics(BikeInfoReader.INSTANCE).get(3)).getMask().size()) {
            Log.d("bike info fetched", String.valueOf(BikeInfoReader.getMotorValues(BikeInfoReader.INSTANCE)));
            BikeInfoReader.INSTANCE.getMotorSubject().onNext(BikeInfoReader.getMotorValues(BikeInfoReader.INSTANCE));
        }

    }
}
