/*
 * Two insurance kinds, each with a code string; @SerializedName makes Gson read and write that
 * code instead of the constant's name.
 */
package com.privalio.ctkit.sdk.data;

import com.google.gson.annotations.SerializedName;

public enum InsuranceType {

    @SerializedName("EBD_OC") CASCO("EBD_OC"),
    @SerializedName("EBD_OD") THEFT("EBD_OD");

    private final String type;

    InsuranceType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

}
