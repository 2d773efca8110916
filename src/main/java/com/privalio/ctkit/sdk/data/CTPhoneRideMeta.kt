/*
 * Carries a ride's active time and error mask under snake_case JSON keys, and either value may be
 * null.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CTPhoneRideMeta (
        @Expose
        @SerializedName("active_time")
        var activeTime: Int?,

        @Expose
        @SerializedName("error_mask")
        var errorMask: Int?

)
