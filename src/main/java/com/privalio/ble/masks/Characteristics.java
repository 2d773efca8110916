/*
 * Value object grouping a name and a UUID with a list of CharacteristicMask entries; equality,
 * hashing and toString use all three fields.
 */
package com.privalio.ble.masks;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class Characteristics {
    @NotNull
    private String name;
    @NotNull
    private UUID uuid;
    @NotNull
    private List<CharacteristicMask> mask;

    /**
     * The list is stored as passed, not copied, so later changes to it by the caller are seen
     * through getMask and alter equals and hashCode.
     */
    public Characteristics(@NotNull String name, @NotNull UUID uuid, @NotNull List<CharacteristicMask> mask) {

        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(mask, "mask");
        this.name = name;
        this.uuid = uuid;
        this.mask = mask;
    }

    @NotNull
    public final List<CharacteristicMask> getMask() {

        return this.mask;
    }

    @NotNull
    public final UUID getUuid() {

        return this.uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Characteristics) {
                Characteristics ctBleCharacteristics = (Characteristics) o;
                // The mask lists compare by List.equals, so order matters and each pair of
                // elements is compared with CharacteristicMask.equals.
                if (Intrinsics.areEqual(this.name, ctBleCharacteristics.name) && Intrinsics.areEqual(this.uuid, ctBleCharacteristics.uuid) && Intrinsics.areEqual(this.mask, ctBleCharacteristics.mask)) {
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
        String str = this.name;
        int maskHashCode = 0;
        // Same scheme as CharacteristicMask: (name * 31 + uuid) * 31 + mask list hash, with 0 for
        // a null field.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        UUID uuid = this.uuid;
        int hashCode2 = (hashCode + (uuid != null ? uuid.hashCode() : 0)) * 31;
        List<CharacteristicMask> list = this.mask;
        if (list != null) {
            maskHashCode = list.hashCode();
        }
        return hashCode2 + maskHashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CTBleCharacteristics(name=");
        sb.append(this.name);
        sb.append(", uuid=");
        sb.append(this.uuid);
        sb.append(", mask=");
        sb.append(this.mask);
        sb.append(")");
        return sb.toString();
    }
}
