/*
 * Process-wide object with two jobs. It builds RideSummaryFragment with its arguments bundle, and
 * it keeps a set of PageListeners that notifyPageChanged calls with a ride id. Listeners are held
 * until removePageListener is called.
 */
package com.privalio.component.phoneasgps.fragment

import android.os.Bundle
import com.privalio.ridedashboard.model.DashboardType
import com.privalio.ridedashboard.view.PageListener

/**
 * Builds the ride summary (edit) screen and tells the registered screens which ride was changed
 * there, so they can reload it.
 */
object RideSummaryFactory {
    /**
     * The argument keys that RideSummaryFragment reads back.
     */
    const val RIDE_ID = "RIDE_ID"
    const val FRAGMENT_TYPE = "FRAGMENT_TYPE"
    const val FROM_TRACKING = "FROM_TRACKING"

    /**
     * A set keeps insertion order: adding the same listener twice still notifies it once, and in
     * the order listeners were added.
     */
    private val pageListeners = LinkedHashSet<PageListener>()

    /**
     * Gives Java callers a two-argument form that passes fromTracking as false.
     */
    @JvmOverloads
    fun newInstance(rideId: Int, type: DashboardType, fromTracking: Boolean = false): RideSummaryFragment {
        val fragment = RideSummaryFragment()
        fragment.arguments = Bundle().apply {
            putInt(RIDE_ID, rideId)
            // The type travels as its toString text.
            putString(FRAGMENT_TYPE, type.toString())
            putBoolean(FROM_TRACKING, fromTracking)
        }
        return fragment
    }

    fun addPageListener(listener: PageListener) {
        pageListeners.add(listener)
    }

    fun removePageListener(listener: PageListener) {
        pageListeners.remove(listener)
    }

    /** The page is the id of the ride that changed. */
    fun notifyPageChanged(page: Int) {
        // Iterates a copy, so a listener can remove itself during the callback without a
        // ConcurrentModificationException.
        pageListeners.toList().forEach { it.onPageChanged(page) }
    }
}
