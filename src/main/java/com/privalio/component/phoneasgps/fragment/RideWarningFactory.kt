/*
 * Builds RideWarningFragment with its two arguments in a bundle; the fragment reads them back with
 * the keys below.
 */
package com.privalio.component.phoneasgps.fragment

import android.os.Bundle

/**
 * Builds the ride warning screen for a ride; fromTracking is set when it follows a just tracked
 * ride.
 */
object RideWarningFactory {
    /**
     * Same string as RideSummaryFactory's key.
     */
    const val FROM_TRACKING = "FROM_TRACKING"
    const val RIDE_ID = "RIDE_ID"

    fun newInstance(fromTracking: Boolean, rideId: Int): RideWarningFragment {
        val fragment = RideWarningFragment()
        fragment.arguments = Bundle().apply {
            putBoolean(FROM_TRACKING, fromTracking)
            putInt(RIDE_ID, rideId)
        }
        return fragment
    }
}
