/*
 * Value callback for the bike information stream: each payload is decoded into the shared bike
 * information map with layout entry 0, and the map is published once every mask has produced a
 * key.
 */
package com.privalio.bike.ble;

import android.util.Log;

import io.reactivex.functions.Consumer;

import com.privalio.ble.masks.Characteristics;

final class BikeInfoValueConsumer<T> implements Consumer<byte[]> {
    public static final BikeInfoValueConsumer INSTANCE = new BikeInfoValueConsumer();

    @Override
    public final void accept(byte[] data) {
        BikeInfoReader.decodeInto(BikeInfoReader.INSTANCE, BikeInfoReader.getBikeInfoValues(BikeInfoReader.INSTANCE),
                data, (Characteristics) BikeInfoReader.getCharacteristics(BikeInfoReader.INSTANCE).get(0));
        // The bike information layout has ten masks, so ten keys must be present; the map object
        // itself is emitted, not a copy.
        if (BikeInfoReader.getBikeInfoValues(BikeInfoReader.INSTANCE).size() ==
                ((Characteristics) BikeInfoReader.getCharacteristics(BikeInfoReader.INSTANCE).get(0)).getMask().size()) {
            Log.d("bike info fetched", String.valueOf(BikeInfoReader.getBikeInfoValues(BikeInfoReader.INSTANCE)));
            BikeInfoReader.INSTANCE.getBikeInfoSubject().onNext(BikeInfoReader.getBikeInfoValues(BikeInfoReader.INSTANCE));
        }

    }
}
