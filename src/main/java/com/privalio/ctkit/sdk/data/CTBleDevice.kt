/*
 * Holds a device's config and metric, mapped by Gson from keys "config" and "metric", both
 * nullable.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CTBleDevice (
    @Expose
    @SerializedName("config")
    var deviceConfig : DeviceConfig? = null,

    @Expose
    @SerializedName("metric")
    var deviceMetric: DeviceMetric? = null
)
