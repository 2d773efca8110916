/*
 * Holds a geofence's entry counts from JSON, where -1 marks a count the response lacked.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GeofenceStats(
    @Expose
    @SerializedName("entries_all_time")
    val entriesAllTime: Int = -1,
    @Expose
    @SerializedName("entries_in_timespan")
    val entriesInTimespan: Int = -1,
    var geofenceId: Int = -1
)
