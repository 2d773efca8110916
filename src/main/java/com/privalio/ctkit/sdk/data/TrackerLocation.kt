/*
 * Gson model of four optional integers and a nested TrackerGeo read from "geo"; a key missing from
 * the JSON leaves its field null.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerLocation(

    @SerializedName("alt")
    @Expose
    var altitude: Int? = null,

    @SerializedName("ang")
    @Expose
    var angle: Int? = null,

    @SerializedName("hdop")
    @Expose
    var hdop: Int? = null,

    @SerializedName("sp")
    @Expose
    var speed: Int? = null,

    @SerializedName("geo")
    @Expose
    var trackerGeo: TrackerGeo? = null

)
