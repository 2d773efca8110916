/*
 * Holds one set of ride statistics as Gson reads or writes it, with every field marked @Expose so
 * it is kept even by a Gson instance that skips unexposed fields.
 */
package com.privalio.ctkit.sdk.data

import com.privalio.registration.enums.GroupingType
import com.privalio.registration.enums.ScheduleSlot
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys differ from the property names, such as calories for caloriesBurned and speed
 * for averageSpeed. The numeric fields start at 0 and both grouping fields start at null.
 */
data class CTDrivingBehaviourModel(
        @Expose
        @SerializedName("calories")
        var caloriesBurned: Int = 0,
        @Expose
        @SerializedName("speed")
        var averageSpeed: Int = 0,
        @Expose
        @SerializedName("carbon_dioxide")
        var carbonDioxide: Int = 0,
        @Expose
        @SerializedName("num_rides")
        var numRides: Int = 0,
        @Expose
        @SerializedName("grouping")
        var grouping: ScheduleSlot? = null,
        @Expose
        @SerializedName("grouping_type")
        var groupingType: GroupingType? = null,
        @Expose
        @SerializedName("distance")
        var distance: Int = 0,
        @Expose
        @SerializedName("avg_power_distribution")
        var avgPowerDistribution : Int = 0,
        @Expose
        @SerializedName("shift_advice")
        var shiftAdvice : Int = 0
)
