/*
 * Process-wide holder for one DashboardTypeListener; setting a new listener replaces the previous
 * one, and passing null clears it.
 */
package com.privalio.ride.dashboard

import com.privalio.ridedashboard.view.DashboardTypeListener

/**
 * Holds the dashboard that wants to hear which dashboard type was selected; the dashboard
 * registers itself while its view exists and clears the entry when it is destroyed.
 */
object RideListener {
    private var dashboardTypeListener: DashboardTypeListener? = null

    fun setListener(listener: DashboardTypeListener?) {
        dashboardTypeListener = listener
    }

    fun getListener(): DashboardTypeListener? = dashboardTypeListener
}
