/*
 * Gives the location dashboard a single call to make before any map is shown. It passes MapUtils
 * only the application context of the activity it is given.
 */
package com.privalio.component.location.dashboard

import android.app.Activity
import com.privalio.util.MapUtils

/**
 * Readies what the location dashboard's map screens need before any of them is shown.
 */
object LocationDashboardHelper {

    /**
     * Makes sure the Mapbox instance exists (with the access token) before a map view is inflated;
     * calling it again keeps the existing instance.
     */
    fun prepare(activity: Activity) {
        MapUtils.INSTANCE.initMapbox(activity.applicationContext)
    }
}
