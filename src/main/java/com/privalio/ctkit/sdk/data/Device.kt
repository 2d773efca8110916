/*
 * Serializes the token as "device_identifier" beside a constant "device_type".
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Device(
        @SerializedName("device_identifier")
        @Expose
        val token: String
) {
    /**
     * Body property: excluded from equals, hashCode and copy.
     */
    @SerializedName("device_type")
    @Expose
    val deviceType = "android"
}
