/*
 * Coordinate pair mapped to the lat and lon keys, each defaulting to 0.0.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LatLong(
    @Expose
    @SerializedName("lat")
    var lat: Double = 0.0,
    @Expose
    @SerializedName("lon")
    var lon: Double = 0.0
)
