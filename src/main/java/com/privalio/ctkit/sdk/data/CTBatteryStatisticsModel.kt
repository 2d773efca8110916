package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Class represent battery statistics model
 */
data class CTBatteryStatisticsModel(
        @Expose @SerializedName("date") var date: Date,
        @Expose @SerializedName("battery_percentage") var batteryPercentage: Int? = null,
        @Expose @SerializedName("charging") var charging: Boolean,
        @Expose @SerializedName("seconds_in_ride") var secondsInRide: Int,
        @Expose @SerializedName("seconds_charging") var secondsCharging: Int
)
