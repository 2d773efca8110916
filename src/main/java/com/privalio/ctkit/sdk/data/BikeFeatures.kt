/*
 * Describes which capabilities a bike offers, as read from JSON by Gson. Each field maps one
 * snake_case key to a nullable Boolean that stays null when the key is absent, so null means "not
 * reported" rather than false. Each field is @Expose(serialize = false), so a Gson built to honour
 * Expose reads these flags but never writes them.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * call before filling in the fields.
 */
data class BikeFeatures(
    @Expose(serialize = false)
    @SerializedName("bluetooth")
    var bluetooth: Boolean? = null,

    @Expose(serialize = false)
    @SerializedName("erl_lock")
    var physicalLock: Boolean? = null,

    @Expose(serialize = false)
    @SerializedName("ecu_lock")
    var digitalLock: Boolean? = null,

    @Expose(serialize = false)
    @SerializedName("power_toggle")
    var powerToggle: Boolean? = null,

    @Expose(serialize = false)
    @SerializedName("light_toggle")
    var lightToggle: Boolean? = null,

    @Expose(serialize = false)
    @SerializedName("charge_indication")
    var chargeIndication: Boolean? = null,

    @Expose(serialize = false)
    @SerializedName("last_full_charge_date")
    var lastFullChargeDate: Boolean? = null,

    @Expose(serialize = false)
    @SerializedName("range")
    var range: Boolean? = null,

    @Expose(serialize = false)
    @SerializedName("crash_detection")
    var crashDetection: Boolean? = null,

    @Expose(serialize = false)
    @SerializedName("power_distribution")
    var powerDistribution: Boolean? = null,

    @Expose(serialize = false)
    @SerializedName("odometer")
    var odometer: Boolean? = null,

    @Expose(serialize = false)
    @SerializedName("shift_advice")
    var shiftAdvice: Boolean? = null,

    @Expose(serialize = false)
    @SerializedName("non_connected")
    var nonConnected: Boolean? = null,

    @Expose(serialize = false)
    @SerializedName("uninsurable")
    var uninsurable: Boolean? = null
)
