/*
 * Carries the details for registering a bike: a name, an activation code, an IMEI, a frame number
 * and a key number, mapped by Gson under snake_case keys. Every field is plain @Expose, so the
 * same class writes those keys and reads them back. The no-argument constructor goes through the
 * mask constructor with 31 to leave all five fields null, so a caller can start empty and fill
 * fields through the setters.
 */
package com.privalio.ctkit.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RegisterBike {
    @Expose
    @SerializedName("activation_code")
    private String activationCode;
    @Expose
    @SerializedName("frame_number")
    private String frameNumber;
    /**
     * Stored as a String, so every character of the value, including any leading zeros, passes
     * through JSON unchanged.
     */
    @Expose
    @SerializedName("imei")
    private String imei;
    @Expose
    @SerializedName("key_number")
    private String keyNumber;

    @Expose
    @SerializedName("name")
    private String name;

    public RegisterBike() {
        // 31 is binary 11111, covering name (1), activationCode (2), imei (4), frameNumber (8) and
        // keyNumber (16).
        this(null, null, null, null, null, 31, null);
    }

    public RegisterBike(String name, String activationCode, String imei, String frameNumber, String keyNumber) {
        this.name = name;
        this.activationCode = activationCode;
        this.imei = imei;
        this.frameNumber = frameNumber;
        this.keyNumber = keyNumber;
    }

    // Default-arguments constructor: each bit set in mask replaces that parameter with its default.
    public RegisterBike(String name, String activationCode, String imei, String frameNumber, String keyNumber, int mask, DefaultConstructorMarker marker) {
        // For example, mask 20 (4 + 16) nulls imei and keyNumber but keeps name, activationCode
        // and frameNumber as given.
        this((mask & 1) != 0 ? null : name,
                (mask & 2) != 0 ? null : activationCode,
                (mask & 4) != 0 ? null : imei,
                (mask & 8) != 0 ? null : frameNumber,
                (mask & 16) != 0 ? null : keyNumber);
    }

    public final String getActivationCode() {
        return this.activationCode;
    }

    public final String getFrameNumber() {
        return this.frameNumber;
    }

    public final String getImei() {
        return this.imei;
    }

    public final String getKeyNumber() {
        return this.keyNumber;
    }

    public final String getName() {
        return this.name;
    }

    public final void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public final void setFrameNumber(String frameNumber) {
        this.frameNumber = frameNumber;
    }

    public final void setImei(String imei) {
        this.imei = imei;
    }

    public final void setKeyNumber(String keyNumber) {
        this.keyNumber = keyNumber;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
