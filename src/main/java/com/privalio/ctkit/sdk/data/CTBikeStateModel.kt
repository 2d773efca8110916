package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Class represent bike state model
 */
data class CTBikeStateModel(
        @Expose @SerializedName("powered_on") val isPoweredOn: Boolean?,
        @Expose @SerializedName("ecu_locked") val isDigitalLockLocked: Boolean?,
        @Expose @SerializedName("erl_locked") val isPhysicalLockLocked: Boolean?,
        @Expose @SerializedName("battery_percentage") val batteryPercentage: Int?,
        @Expose @SerializedName("charging") val isCharging: Boolean?,
        @Expose @SerializedName("last_full_charge") val lastFullChargeDate: Date?,
        @Expose @SerializedName("range") val range: Int?,
        @Expose @SerializedName("odometer") val odometer: Int?
)
