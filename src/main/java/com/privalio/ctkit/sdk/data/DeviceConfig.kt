/*
 * Holds bike and battery details parsed from JSON under short keys. All ten properties carry
 * @Expose(serialize = false). A Gson instance that honors @Expose therefore fills them when
 * reading JSON and leaves every one of them out when writing this object.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor, and
 * DeviceConfig() yields a config with all fields unset; the capacity, FCC, percentage and wheel
 * values are integers, the rest strings.
 */
data class DeviceConfig(
        // Battery Design Capacity
        @SerializedName("bdcc")
        @Expose(serialize = false)
        var bikeDesignCapacity: Int? = null,
        // Battery FCC
        @SerializedName("bfcc")
        @Expose(serialize = false)
        var bikeBatteryFCC: Int? = null,
        // Battery FCC Percentage
        @SerializedName("bfccp")
        @Expose(serialize = false)
        var bikeBatteryFCCPercentage: Int? = null,
        // Battery Serial Number
        @SerializedName("bser")
        @Expose(serialize = false)
        var batterySerialNumber: String? = null,
        // Controller software version
        @SerializedName("dcontver")
        @Expose(serialize = false)
        var controllerSoftwareVersion: String? = null,
        // Display software version
        @SerializedName("ddisver")
        @Expose(serialize = false)
        var displaySoftwareVersion: String? = null,
        // Device serial number
        @SerializedName("dser")
        @Expose(serialize = false)
        var bikeSerialNumber: String? = null,
        // Bike software version
        @SerializedName("dswver")
        @Expose(serialize = false)
        var bikeSoftwareVersion: String? = null,
        @SerializedName("dtype")
        @Expose(serialize = false)
        var bikeType: String? = null,
        // Wheel diameter
        @SerializedName("dwheel")
        @Expose(serialize = false)
        var wheelDiameter: Int? =null
){}
