/*
 * Describes a phone-recorded ride for Gson, combining the phone's identity with an optional
 * tracker and an optional BLE device.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only imei has no default, so callers must always supply it; version starts at 2, tType at CT and
 * phoneVersion at 1.0.
 */
data class CTPhoneRide(
        @Expose
        @SerializedName("version")
        var version : Int = 2,
        @Expose
        @SerializedName("imei")
        var imei : Long,

        @Expose
        @SerializedName("ttype")
        var tType: String = "CT",

        @Expose
        @SerializedName("pver")
        var phoneVersion: String = "1.0",

        @Expose
        @SerializedName("tracker")
        var tracker: Tracker? = null,

        @Expose
        @SerializedName("device")
        var device: CTBleDevice? = null

)
