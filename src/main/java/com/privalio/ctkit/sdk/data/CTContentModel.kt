/*
 * Groups an optional content body, a list of body pages that starts empty, and an optional button
 * that Gson reads from the JSON key "actions".
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CTContentModel (
    @Expose
    @SerializedName("body")
    var body: CTContentBody? = null,

    @Expose
    @SerializedName("pages")
    var pages: ArrayList<CTContentBody>  = ArrayList<CTContentBody>(),

    @Expose
    @SerializedName("actions")
    var button: CTContentButtonModel? = null
)
