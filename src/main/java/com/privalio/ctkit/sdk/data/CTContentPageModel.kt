package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields are nullable but have no defaults, so every constructor call must pass all three values.
 */
data class CTContentPageModel(
        @Expose
        @SerializedName("")
        var title: String?,
        @Expose
        @SerializedName("")
        var body: String?,
        @Expose
        @SerializedName("")
        var imageURL: String?
)
