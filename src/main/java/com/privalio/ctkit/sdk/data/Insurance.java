/*
 * Holds one insurance record mapped to and from JSON by Gson, with each JSON key given by
 * @SerializedName. Every field is plain @Expose, so each one is both read and written. The
 * no-argument constructor goes through the default-arguments constructor with mask 63, and the
 * full constructor assigns all six fields. Getters and setters then read and replace each field.
 */
package com.privalio.ctkit.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Insurance {
    /**
     * A primitive int, so when the JSON has no id key it stays 0 after parsing, and 0 cannot be
     * told apart from a missing value.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("transaction_id")
    private String transactionId;
    @Expose
    @SerializedName("polis_number")
    private String polisNumber;
    @Expose
    @SerializedName("polis_pk")
    private String polisPk;
    @Expose
    @SerializedName("provider")
    private String provider;
    /**
     * Primitive boolean, so a missing casco_coverage key leaves it false, never null.
     */
    @Expose
    @SerializedName("casco_coverage")
    private boolean cascoCoverage;

    public Insurance() {
        // 63 is binary 111111, one bit per parameter from id (1) to cascoCoverage (32). The result
        // is id 0, four null strings and cascoCoverage false, the same values Java gives unset
        // fields.
        this(0, null, null, null, null, false, 63, null);
    }

    public Insurance(int id, String transactionId, String polisNumber, String polisPk, String provider, boolean cascoCoverage) {
        this.id = id;
        this.transactionId = transactionId;
        this.polisNumber = polisNumber;
        this.polisPk = polisPk;
        this.provider = provider;
        this.cascoCoverage = cascoCoverage;
    }

    // Default-arguments constructor: each bit set in mask replaces that parameter with its default.
    public Insurance(int id, String transactionId, String polisNumber, String polisPk, String provider, boolean cascoCoverage, int mask, DefaultConstructorMarker marker) {
        // Each bit is tested on its own. For example, mask 17 (1 + 16) resets only id to 0 and
        // provider to null, and keeps the other four arguments.
        this((mask & 1) != 0 ? 0 : id,
                (mask & 2) != 0 ? null : transactionId,
                (mask & 4) != 0 ? null : polisNumber,
                (mask & 8) != 0 ? null : polisPk,
                (mask & 16) != 0 ? null : provider,
                (mask & 32) != 0 ? false : cascoCoverage);
    }

    public final boolean getCascoCoverage() {
        return this.cascoCoverage;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPolisNumber() {
        return this.polisNumber;
    }

    public final String getPolisPk() {
        return this.polisPk;
    }

    public final String getProvider() {
        return this.provider;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }

    public final void setCascoCoverage(boolean cascoCoverage) {
        this.cascoCoverage = cascoCoverage;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPolisNumber(String polisNumber) {
        this.polisNumber = polisNumber;
    }

    public final void setPolisPk(String polisPk) {
        this.polisPk = polisPk;
    }

    public final void setProvider(String provider) {
        this.provider = provider;
    }

    public final void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
