/*
 * Wraps one police case number under the JSON key police_case_number, the same key TheftCase uses
 * for its own policeCaseNumber.
 */
package com.privalio.ctkit.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TheftCasePoliceId {

    @Expose
    @SerializedName("police_case_number")
    private String policeCaseNumber;

    public final String getPoliceCaseNumber() {
        return this.policeCaseNumber;
    }

    public final void setPoliceCaseNumber(String policeCaseNumber) {
        this.policeCaseNumber = policeCaseNumber;
    }

    public TheftCasePoliceId() {
        // Mask 1 sets the only bit, so the null passed is kept as the default and policeCaseNumber
        // starts null.
        this(null, 1, null);
    }

    public TheftCasePoliceId(String policeCaseNumber) {
        this.policeCaseNumber = policeCaseNumber;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public TheftCasePoliceId(String policeCaseNumber, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaultsMask & 1) != 0 ? null : policeCaseNumber);
    }
}
