/*
 * Value callback for the location stream: each payload is decoded into the shared location map
 * using layout entry 1, and the map is published once it holds a value for every mask.
 */
package com.privalio.bike.ble;

import android.util.Log;

import io.reactivex.functions.Consumer;

import com.privalio.ble.masks.Characteristics;

final class LocationValueConsumer<T> implements Consumer<byte[]> {
    public static final LocationValueConsumer INSTANCE = new LocationValueConsumer();

    @Override
    public final void accept(byte[] data) {
        BikeInfoReader.decodeInto(BikeInfoReader.INSTANCE, BikeInfoReader.getLocationValues(BikeInfoReader.INSTANCE),
                data, (Characteristics) BikeInfoReader.getCharacteristics(BikeInfoReader.INSTANCE).get(1));
        // The location layout has five masks, so a complete map has five keys; the same map object
        // is emitted and is overwritten by later payloads.
        if (BikeInfoReader.getLocationValues(BikeInfoReader.INSTANCE).size() ==
                ((Characteristics) BikeInfoReader.getCharacteristics(BikeInfoReader.INSTANCE).get(1)).getMask().size()) {
            Log.d("bike info fetched", String.valueOf(BikeInfoReader.getLocationValues(BikeInfoReader.INSTANCE)));
            BikeInfoReader.INSTANCE.getLocationSubject().onNext(BikeInfoReader.getLocationValues(BikeInfoReader.INSTANCE));
        }

    }
}
