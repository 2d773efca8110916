/*
 * Immutable pair of scan flags that Gson maps from has_imei_scan and has_frame_scan. Its
 * no-argument constructor goes through the mask constructor to fill defaults.
 */
package com.privalio.features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BikeRegistrationFeature {
    @SerializedName("has_imei_scan")
    private final boolean hasImeiScan;
    @SerializedName("has_frame_scan")
    private final boolean hasFrameScan;

    public BikeRegistrationFeature() {
        // Mask 3 sets both bits, so both flags default to true.
        this(false, false, 3, null);
    }

    public BikeRegistrationFeature(boolean hasImeiScan, boolean hasFrameScan) {
        this.hasImeiScan = hasImeiScan;
        this.hasFrameScan = hasFrameScan;
    }

    public BikeRegistrationFeature(boolean hasImeiScan, boolean hasFrameScan, int i, DefaultConstructorMarker marker) {
        // Bit 1 forces hasImeiScan true and bit 2 forces hasFrameScan true; clear bits keep the
        // arguments.
        this((i & 1) != 0 ? true : hasImeiScan, (i & 2) != 0 ? true : hasFrameScan);
    }

    public final boolean getHasFrameScan() {
        return this.hasFrameScan;
    }

    public final boolean getHasImeiScan() {
        return this.hasImeiScan;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BikeRegistrationFeature) {
                BikeRegistrationFeature bikeRegistrationFeature = (BikeRegistrationFeature) obj;
                if (this.hasImeiScan == bikeRegistrationFeature.hasImeiScan && this.hasFrameScan == bikeRegistrationFeature.hasFrameScan) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Result is imei*31 + frame with flags as 1 or 0, so both true gives 32 and both false
        // gives 0.
        int i = this.hasImeiScan ? 1 : 0;
        int i2 = (i != 0 ? 1 : 0) * 31;
        i = this.hasFrameScan ? 1 : 0;
        return i2 + (i != 0 ? 1 : 0);
    }

    @Override
    public String toString() {
        return "BikeRegistrationFeature(hasImeiScan=" + this.hasImeiScan + ", hasFrameScan=" + this.hasFrameScan + ")";
    }
}
