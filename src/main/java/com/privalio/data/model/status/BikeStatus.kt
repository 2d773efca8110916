package com.privalio.data.model.status

/**
 * Battery charge percentage and support mode as read from the bike over BLE, both as raw text.
 */
data class BikeStatus(
    val batteryPercentage: String,
    val supportMode: String
)
