/*
 * Gson model of two optional readings: an Int under "bbatp" and a Double under "bbatv".
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerMetric(

    @SerializedName("bbatp")
    @Expose
    var backupBatteryPercentage: Int? = null,

    @SerializedName("bbatv")
    @Expose
    var backupBatteryVoltage: Double? = null

)
