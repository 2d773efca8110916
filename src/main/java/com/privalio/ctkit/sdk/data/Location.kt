/*
 * Describes one position report of a bike as a Gson-mapped record, with each property bound to the
 * JSON key in its SerializedName. The latLong getter has no backing field, so it builds a new
 * LatLong from lat and lon on every read and is never serialized.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON keep values such as 0.0 for lat or false for is_moving.
 */
data class Location(@Expose
                    @SerializedName("id")
                    var id: String? = null,

                    @Expose
                    @SerializedName("lat")
                    var lat: Double = 0.0,

                    @Expose
                    @SerializedName("lon")
                    var lon: Double = 0.0,

                    @Expose
                    @SerializedName("date")
                    var date: Date? = null,

                    @Expose
                    @SerializedName("speed")
                    var speed: Int = 0,

                    @Expose
                    @SerializedName("bike_id")
                    var bikeId: Int = 0,

                    @Expose
                    @SerializedName("is_moving")
                    var isMoving: Boolean = false
) {

    /**
     * This getter is a helper function to retrieve a LatLong object for the Location object
     */
    val latLong: LatLong
        get() = LatLong(lat, lon)

}
