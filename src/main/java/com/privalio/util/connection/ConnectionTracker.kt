/*
 * Sends a bike_connection event with both flags. It skips any state equal to the last one stored
 * in the default shared preferences, so the check holds across restarts.
 */
package com.privalio.util.connection

import android.content.Context
import android.os.Bundle
import androidx.preference.PreferenceManager
import com.privalio.util.analytics.Analytics

/**
 * Reports whether the selected bike is a connected bike and whether it has connectivity to the
 * analytics; the state is sent only when it differs from the one sent before.
 */
object ConnectionTracker {

    private const val KEY_STATE = "tracked_connection_state"

    fun track(context: Context, connected: Boolean, hasConnectivity: Boolean) {
        // Both flags in one string, e.g. "true/false".
        val state = "$connected/$hasConnectivity"
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        if (preferences.getString(KEY_STATE, null) == state) return
        // Stored before the event is sent; apply writes in the background.
        preferences.edit().putString(KEY_STATE, state).apply()

        val bundle = Bundle()
        bundle.putBoolean("connected", connected)
        bundle.putBoolean("connectivity", hasConnectivity)
        // Goes straight to the event logger, with no AnalyticsEvent.
        Analytics.instance.eventLogger.logEvent("bike_connection", bundle)
    }
}
