/*
 * Gson model of four optional integers, each bound to a JSON key of the same name.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerGsm(

    @SerializedName("cid")
    @Expose
    var cid: Int? = null,

    @SerializedName("lac")
    @Expose
    var lac: Int? = null,

    @SerializedName("mcc")
    @Expose
    var mcc: Int? = null,

    @SerializedName("mnc")
    @Expose
    var mnc: Int? = null

)
