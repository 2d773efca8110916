/*
 * Holds one set of bike battery, drive and motor readings that Gson fills from JSON, matching each
 * property to the short key in its SerializedName. Every property has Expose with serialize set to
 * false. A Gson instance built with excludeFieldsWithoutExposeAnnotation therefore reads these
 * keys but never writes them back out. A Gson instance without that setting ignores Expose
 * entirely.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All 22 parameters default to null, so Kotlin also generates a no-argument constructor that Gson
 * can use. Any key missing from the JSON leaves its property null. The generated equals, hashCode
 * and copy cover all 22 properties.
 */
data class DeviceMetric(
    @Expose(serialize = false)
    @SerializedName("bcur") var bikeBatteryActualCurrent: Int? = null,
    @Expose(serialize = false)
    @SerializedName("bcyc") var bikeBatteryChargingCycles: Int? = null,
    @Expose(serialize = false)
    @SerializedName("berr") var bikeBatteryErrors: String? = null,
    @Expose(serialize = false)
    @SerializedName("bmv") var bikeBatteryPackVoltage: Double? = null,
    @Expose(serialize = false)
    @SerializedName("bsoc") var bikeBatterySOC: Int? = null,
    @Expose(serialize = false)
    @SerializedName("bsocp") var bikeBatterySOCPercentage: Int? = null,
    @Expose(serialize = false)
    @SerializedName("bstate") var bikeBatteryState: Int? = null,
    @Expose(serialize = false)
    @SerializedName("btemp") var bikeBatteryTemperature: Int? = null,
    @Expose(serialize=false)
    @SerializedName("dactualsp") var bikeSpeed:Int?=null,
    @Expose(serialize = false)
    @SerializedName("deculock") var ecuLockStatus: Boolean? = null,
    @Expose(serialize = false)
    @SerializedName("derllock") var erlLockStatus:Boolean? = null,
    @Expose(serialize = false)
    @SerializedName("dlight") var lightStatus: Boolean? = null,
    @Expose(serialize = false)
    @SerializedName("dodom") var bikeOdoMeter: Int? = null,
    @Expose(serialize = false)
    @SerializedName("dpedcad") var pedalCadence: Int? = null,
    @Expose(serialize = false)
    @SerializedName("dpedpow") var pedalPower: Int? = null,
    @Expose(serialize = false)
    @SerializedName("drange") var bikeRange: Int? = null,
    @Expose(serialize = false)
    @SerializedName("dstatus") var bikeStatus: Boolean? = null,
    @Expose(serialize = false)
    @SerializedName("dwheels") var bikeWheelSpeed : Int?=null,
    @Expose(serialize = false)
    @SerializedName("mactorq") var bikeActualTorque: Int? = null,
    @Expose(serialize = false)
    @SerializedName("merr") var motorErrors:String? = null,
    @Expose(serialize=false)
    @SerializedName("mpow") var motorPower:Int?=null,
    @SerializedName("msupp")
    @Expose(serialize = false)
    var bikeSupportMode: Int? = null
)
