/*
 * Gson model carrying one optional string under the JSON key "blewver".
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerConfig(

    @SerializedName("blewver")
    @Expose
    var bleVersion: String? = null

)
