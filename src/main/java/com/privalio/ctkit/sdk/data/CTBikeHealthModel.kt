package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Class represent bike health data model
 */
data class CTBikeHealthModel(
        @Expose @SerializedName("key") val key: String,
        @Expose @SerializedName("status") val status: Boolean,
        @Expose @SerializedName("value") val value: String,
        @Expose @SerializedName("value_type") val valueType: String
)
