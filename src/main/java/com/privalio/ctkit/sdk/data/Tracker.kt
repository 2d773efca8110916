/*
 * Groups a tracker's location, GSM, metric and config sections, each read by Gson from its own
 * JSON key.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each section defaults to null, so a payload that lacks a key leaves that part unset.
 */
data class Tracker(
        @Expose
        @SerializedName("loc")
        var location: TrackerLocation? = null,
        @Expose
        @SerializedName("gsm")
        var trackerGsm: TrackerGsm? = null,
        @Expose
        @SerializedName("metric")
        var trackerMetric: TrackerMetric? = null,
        @Expose
        @SerializedName("config")
        var trackerConfig: TrackerConfig? = null
)
