/*
 * Maps a bike's notification switches to and from JSON through Gson.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * bikeId is read from the id key, but with serialize set to false it is left out of written JSON;
 * flags absent from the JSON stay null.
 */
data class NotificationSettings(
    @Expose(serialize = false)
    @SerializedName("id")
    val bikeId: Int,
    @Expose
    @SerializedName("lowbattery")
    var batteryLowNotify: Boolean? = null,

    @Expose
    @SerializedName("highspeed")
    var speedNotify: Boolean? = null,

    @Expose
    @SerializedName("moving")
    var movingNotify: Boolean? = null,

    @Expose
    @SerializedName("motion")
    var motionNotify: Boolean? = null
)
