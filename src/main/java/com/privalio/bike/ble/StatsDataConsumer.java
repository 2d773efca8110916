/*
 * Handles one characteristic read: it decodes the raw bytes with the first mask's data type and
 * stores the text in StatsFetcher's shared map under the mask key. Once the map holds one entry
 * per configured characteristic, it pushes the map through StatsFetcher's subject.
 */
package com.privalio.bike.ble;

import android.util.Log;

import com.privalio.ble.convert.ByteConverter;
import com.privalio.ble.masks.CharacteristicMask;
import com.privalio.ble.masks.Characteristics;
import com.privalio.ble.types.DataType;

import io.reactivex.functions.Consumer;

import java.util.Map;

import kotlin.collections.CollectionsKt;

final class StatsDataConsumer<T> implements Consumer<byte[]> {
    final Characteristics characteristic;

    StatsDataConsumer(Characteristics characteristic) {
        this.characteristic = characteristic;
    }

    @Override
    public final void accept(byte[] data) {
        DataType type;
        Log.d(String.valueOf(data), "readstats");
        // CollectionsKt.first throws on an empty list, so each characteristic handled here needs
        // at least one mask, and only the first mask is used.
        CharacteristicMask mask = CollectionsKt.first(characteristic.getMask());
        if (mask != null && (type = mask.getType()) != null) {
            Map map = StatsFetcher.getStatsMap(StatsFetcher.INSTANCE);
            CharacteristicMask firstMask = CollectionsKt.first(characteristic.getMask());
            // The key is the string form of the mask key, so two characteristics with the same key
            // would overwrite each other and the map would never reach the completion count.
            String key = String.valueOf(firstMask != null ? firstMask.getKey() : null);
            map.put(key, ByteConverter.formatValue(type, data));
            // Publish once every characteristic has been read.
            if (StatsFetcher.getStatsMap(StatsFetcher.INSTANCE).size() == StatsFetcher.getCharacteristics(StatsFetcher.INSTANCE).size()) {
                // With ten characteristics, the map is emitted when the tenth distinct key is
                // stored, and the value emitted is the shared map itself.
                StatsFetcher.INSTANCE.getStatsSubject().onNext(StatsFetcher.getStatsMap(StatsFetcher.INSTANCE));
            }

        }
    }
}
