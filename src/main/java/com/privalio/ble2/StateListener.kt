/*
 * Declares the single callback that BleConnectionManager calls with each reported bike status.
 */
package com.privalio.ble2

import com.privalio.state.BikeStatus

interface StateListener {
    fun onStateChanged(state: BikeStatus)
}
