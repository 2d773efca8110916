/*
 * Gson-mapped geofence record with a name, a list of boundary points, a center point with an
 * integer radius, and an activation state. Every field has a default, so Gson can build it from
 * partial JSON.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Geofence(
    @Expose
    @SerializedName("id")
    val id: Int = 0,
    @Expose(serialize = false)
    @SerializedName("bike_id")
    val bikeId: Int = 0,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("boundaries")
    var boundaries: List<LatLong>? = null,
    @Expose
    @SerializedName("radius")
    var radius: Int = 0,
    @Expose
    @SerializedName("center")
    var center: LatLong? = null,
    @Expose
    @SerializedName("active_state")
    var activeState: Int? = null
)
