/*
 * Holds the frame number and activation code that arrive nested under params in UnregisteredBike.
 * Both fields are final, read from JSON only, and have no setters.
 */
package com.privalio.ctkit.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UnregisteredBikeParams {

    @Expose(serialize = false)
    @SerializedName("frame_number")
    private final String framenumber;

    @Expose(serialize = false)
    @SerializedName("activation_code")
    private final String activationCode;

    public final String getActivationCode() {
        return this.activationCode;
    }

    public final String getFramenumber() {
        return this.framenumber;
    }

    public UnregisteredBikeParams() {
        // Mask 3 sets both bits, so framenumber and activationCode both start null.
        this(null, null, 3, null);
    }

    public UnregisteredBikeParams(String framenumber, String activationCode) {
        this.framenumber = framenumber;
        this.activationCode = activationCode;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public UnregisteredBikeParams(String framenumber, String activationCode, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Value 1 stands for framenumber and 2 for activationCode. A mask of 2 keeps framenumber
        // and sets activationCode to null.
        this((defaultsMask & 1) != 0 ? null : framenumber, (defaultsMask & 2) != 0 ? null : activationCode);
    }
}
