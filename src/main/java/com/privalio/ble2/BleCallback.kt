/*
 * An empty interface; BleConnectionManager only stores its instance through setCallback.
 */
package com.privalio.ble2

interface BleCallback {

}
