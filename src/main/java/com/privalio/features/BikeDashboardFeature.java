/*
 * Immutable holder of five dashboard flags that Gson fills from the snake_case JSON keys named in
 * the annotations. The constructor taking an int mask picks defaults for the flags whose bits are
 * set, and the no-argument constructor goes through it with every bit set. equals, hashCode and
 * toString all cover the five flags.
 */
package com.privalio.features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BikeDashboardFeature {
    @SerializedName("connectivity")
    private final boolean connectivity;
    @SerializedName("insurance")
    private final boolean insurance;
    @SerializedName("link_dealer")
    private final boolean linkDealer;
    @SerializedName("managed_subscriptions")
    private final boolean managedSubscriptions;
    @SerializedName("show_activation_code")
    private final boolean showActivationCode;

    public BikeDashboardFeature() {
        // Mask 31 sets bits 1 to 16, so this yields connectivity, insurance and linkDealer true
        // and managedSubscriptions and showActivationCode false; the false arguments passed here
        // are ignored.
        this(false, false, false, false, false, 31, null);
    }

    public BikeDashboardFeature(boolean connectivity, boolean insurance, boolean linkDealer, boolean managedSubscriptions, boolean showActivationCode) {
        this.connectivity = connectivity;
        this.insurance = insurance;
        this.linkDealer = linkDealer;
        this.managedSubscriptions = managedSubscriptions;
        this.showActivationCode = showActivationCode;
    }

    public BikeDashboardFeature(boolean connectivity, boolean insurance, boolean linkDealer, boolean managedSubscriptions, boolean showActivationCode, int i,
                                DefaultConstructorMarker marker) {
        // Each set bit replaces its argument with a default: bits 1, 2 and 4 give true, bits 8 and
        // 16 give false. Example: mask 4 with all arguments false yields only linkDealer true. The
        // marker argument is never read.
        this((i & 1) != 0 ? true : connectivity, (i & 2) != 0 ? true : insurance, (i & 4) == 0 ? linkDealer : true, (i & 8) != 0 ? false : managedSubscriptions,
                (i & 16) != 0 ? false : showActivationCode);
    }

    public final boolean getConnectivity() {
        return this.connectivity;
    }

    public final boolean getInsurance() {
        return this.insurance;
    }

    public final boolean getLinkDealer() {
        return this.linkDealer;
    }

    public final boolean getManagedSubscriptions() {
        return this.managedSubscriptions;
    }

    public final boolean getShowActivationCode() {
        return this.showActivationCode;
    }

    @Override
    public boolean equals(Object obj) {
        // Reference identity returns true at once; otherwise the other object must be a
        // BikeDashboardFeature with all five flags equal.
        if (this != obj) {
            if (obj instanceof BikeDashboardFeature) {
                BikeDashboardFeature bikeDashboardFeature = (BikeDashboardFeature) obj;
                if (this.connectivity == bikeDashboardFeature.connectivity && this.insurance == bikeDashboardFeature.insurance && this.linkDealer == bikeDashboardFeature.linkDealer && this.managedSubscriptions == bikeDashboardFeature.managedSubscriptions && this.showActivationCode == bikeDashboardFeature.showActivationCode) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes ((((c*31 + i)*31 + l)*31 + m)*31 + s with each flag as 1 or 0; the defaults
        // true, true, true, false, false give 954273.
        int i = this.connectivity ? 1 : 0;
        int i2 = (i != 0 ? 1 : 0) * 31;
        i = this.insurance ? 1 : 0;
        i2 = (i2 + (i != 0 ? 1 : 0)) * 31;
        i = this.linkDealer ? 1 : 0;
        i2 = (i2 + (i != 0 ? 1 : 0)) * 31;
        i = this.managedSubscriptions ? 1 : 0;
        i2 = (i2 + (i != 0 ? 1 : 0)) * 31;
        i = this.showActivationCode ? 1 : 0;
        return i2 + (i != 0 ? 1 : 0);
    }

    @Override
    public String toString() {
        return "BikeDashboardFeature(connectivity=" + this.connectivity + ", insurance=" + this.insurance + ", linkDealer=" + this.linkDealer + ", managedSubscriptions=" + this.managedSubscriptions + ", showActivationCode=" + this.showActivationCode + ")";
    }
}
