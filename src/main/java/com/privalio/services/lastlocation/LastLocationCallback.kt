/*
 * Single-method listener through which LastLocationService passes every location it obtains to the
 * one registered receiver.
 */
package com.privalio.services.lastlocation

import android.location.Location

/**
 * Receives the device locations found by LastLocationService; isLastKnown is true for the cached
 * last known location, false for a fresh fix.
 */
interface LastLocationCallback {
    fun onLocationUpdate(location: Location, isLastKnown: Boolean)
}
