/*
 * Holds a battery state snapshot mapped by Gson from snake_case JSON keys; every field is nullable
 * and defaults to null.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Three fields are Dates: last battery update, last full charge and full-charge indication; how
 * they parse depends on Gson's date format.
 */
data class CTCurrentBatteryStateModel(


        @Expose
        @SerializedName("current")
        var current: Int? = null,

        @Expose
        @SerializedName("battery_percentage")
        var batteryPercentage: Int? = null,

        @Expose
        @SerializedName("last_battery_update")
        var lastBatteryUpdateDate: Date? = null,

        @Expose
        @SerializedName("last_full_charge")
        var lastFullChargeDate: Date? = null,

        @Expose
        @SerializedName("charging")
        var isCharging: Boolean? = null,

        @Expose
        @SerializedName("range")
        var range: Int? = null,

        @Expose
        @SerializedName("full_charge_indication")
        var fullChargeIndication: Date? = null
)
