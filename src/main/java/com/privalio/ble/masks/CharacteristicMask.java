/*
 * Value object whose three fields are set once in the constructor and only read afterwards. Its
 * equals, hashCode and toString are all built from the same three fields, so two masks with equal
 * range, type and key behave as the same value in sets and maps.
 */
package com.privalio.ble.masks;

import android.util.Range;

import com.privalio.ble.model.BikeProperty;
import com.privalio.ble.types.DataType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs an integer Range with the DataType used to decode it and the BikeProperty it belongs to.
 */
public final class CharacteristicMask {
    private Range<Integer> range;
    @NotNull
    private DataType type;
    @NotNull
    private BikeProperty key;

    /**
     * All three arguments are required; a null one fails the Intrinsics check before any field is
     * set.
     */
    public CharacteristicMask(@NotNull Range<Integer> range, @NotNull DataType type, @NotNull BikeProperty key) {
        Intrinsics.checkNotNullParameter(range, "range");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(key, "key");
        this.range = range;
        this.type = type;
        this.key = key;
    }

    @NotNull
    public final BikeProperty getKey() {

        return this.key;
    }

    public final Range<Integer> getRange() {

        return this.range;
    }

    @NotNull
    public final DataType getType() {

        return this.type;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits to true; otherwise the other object must be a
        // CharacteristicMask whose range, type and key are each equal, compared through
        // Intrinsics.areEqual.
        if (this != o) {
            if (o instanceof CharacteristicMask) {
                CharacteristicMask ctBleCharacteristicMask = (CharacteristicMask) o;
                if (Intrinsics.areEqual(this.range, ctBleCharacteristicMask.range) && Intrinsics.areEqual(this.type, ctBleCharacteristicMask.type) && Intrinsics.areEqual(this.key, ctBleCharacteristicMask.key)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Range<Integer> range = this.range;
        int keyHashCode = 0;
        // Combines the field hashes as (range * 31 + type) * 31 + key, with 0 for a null field,
        // which keeps the result consistent with equals.
        int hashCode = (range != null ? range.hashCode() : 0) * 31;
        DataType type = this.type;
        int hashCode2 = (hashCode + (type != null ? type.hashCode() : 0)) * 31;
        BikeProperty key = this.key;
        if (key != null) {
            keyHashCode = key.hashCode();
        }
        return hashCode2 + keyHashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CTBleCharacteristicMask(range=");
        sb.append(this.range);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(")");
        return sb.toString();
    }
}
