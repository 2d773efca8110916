/*
 * Holds six immutable flags for settings features, filled from JSON by Gson under the
 * @SerializedName keys. Unlike the dashboard classes, the defaults are mixed: the no-argument
 * constructor enables every flag except requiresInsuranceForRecovery, which starts false. The
 * constructor's argument order (faq, recovery, roadsideAssistance, crashDetection,
 * requiresInsuranceForRecovery, troubleshooting) differs from the field declaration order. The
 * mask bits, equals, hashCode and toString all follow the constructor order.
 */
package com.privalio.features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingsFeature {
    @SerializedName("crash_detection")
    private final boolean crashDetection;
    @SerializedName("faq")
    private final boolean faq;
    @SerializedName("recovery")
    private final boolean recovery;
    @SerializedName("requires_insurance_for_recovery")
    private final boolean requiresInsuranceForRecovery;
    @SerializedName("roadside_assistance")
    private final boolean roadsideAssistance;
    @SerializedName("troubleshooting")
    private final boolean troubleshooting;

    public SettingsFeature() {
        // Mask 63 is binary 111111, so all six arguments take their defaults: five become true and
        // requiresInsuranceForRecovery becomes false.
        this(false, false, false, false, false, false, 63, null);
    }

    /**
     * All arguments are positional booleans, so swapping two of them in a call still compiles; the
     * mask bits follow the order used here.
     */
    public SettingsFeature(boolean faq, boolean recovery, boolean roadsideAssistance, boolean crashDetection, boolean requiresInsuranceForRecovery, boolean troubleshooting) {
        this.faq = faq;
        this.recovery = recovery;
        this.roadsideAssistance = roadsideAssistance;
        this.crashDetection = crashDetection;
        this.requiresInsuranceForRecovery = requiresInsuranceForRecovery;
        this.troubleshooting = troubleshooting;
    }

    public final boolean getCrashDetection() {
        return this.crashDetection;
    }

    public final boolean getFaq() {
        return this.faq;
    }

    public final boolean getRecovery() {
        return this.recovery;
    }

    public final boolean getRequiresInsuranceForRecovery() {
        return this.requiresInsuranceForRecovery;
    }

    public final boolean getRoadsideAssistance() {
        return this.roadsideAssistance;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public SettingsFeature(boolean faq, boolean recovery, boolean roadsideAssistance, boolean crashDetection, boolean requiresInsuranceForRecovery, boolean troubleshooting, int mask, DefaultConstructorMarker marker) {
        // Bit 16 is the only bit whose default is false. For example, mask 48 (bits 16 and 32)
        // gives requiresInsuranceForRecovery false and troubleshooting true, and keeps the other
        // four arguments as passed.
        this((mask & 1) != 0 ? true : faq, (mask & 2) != 0 ? true : recovery, (mask & 4) != 0 ? true : roadsideAssistance, (mask & 8) != 0 ? true : crashDetection, (mask & 16) != 0 ? false : requiresInsuranceForRecovery, (mask & 32) != 0 ? true : troubleshooting);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SettingsFeature) {
                SettingsFeature other = (SettingsFeature) obj;
                // Compares all six flags, including requiresInsuranceForRecovery, so a default
                // instance is not equal to one built with all six flags true.
                if (this.faq == other.faq && this.recovery == other.recovery && this.roadsideAssistance == other.roadsideAssistance && this.crashDetection == other.crashDetection && this.requiresInsuranceForRecovery == other.requiresInsuranceForRecovery && this.troubleshooting == other.troubleshooting) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final boolean getTroubleshooting() {
        return this.troubleshooting;
    }

    @Override
    public int hashCode() {
        int faq = this.faq ? 1 : 0;
        // Folds the six flags as
        // (((((faq*31+recovery)*31+roadside)*31+crash)*31+insurance)*31+troubleshooting), with
        // each flag counting 1 or 0. The no-argument defaults (true, true, true, true, false,
        // true) step through 31, 992, 30783, 954304 and 29583424, ending at 29583425.
        int result = (faq != 0 ? 1 : faq) * 31;
        int recovery = this.recovery ? 1 : 0;
        result = (result + (recovery != 0 ? 1 : recovery)) * 31;
        int roadsideAssistance = this.roadsideAssistance ? 1 : 0;
        result = (result + (roadsideAssistance != 0 ? 1 : roadsideAssistance)) * 31;
        int crashDetection = this.crashDetection ? 1 : 0;
        result = (result + (crashDetection != 0 ? 1 : crashDetection)) * 31;
        int requiresInsuranceForRecovery = this.requiresInsuranceForRecovery ? 1 : 0;
        result = (result + (requiresInsuranceForRecovery != 0 ? 1 : requiresInsuranceForRecovery)) * 31;
        int troubleshooting = this.troubleshooting ? 1 : 0;
        return result + (troubleshooting == 0 ? troubleshooting : 1);
    }

    @Override
    public String toString() {
        return "SettingsFeature(faq=" + this.faq + ", recovery=" + this.recovery + ", roadsideAssistance=" + this.roadsideAssistance + ", crashDetection=" + this.crashDetection + ", requiresInsuranceForRecovery=" + this.requiresInsuranceForRecovery + ", troubleshooting=" + this.troubleshooting + ")";
    }
}
