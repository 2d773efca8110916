/*
 * Keeps process-wide phone location state in a companion object: one Mapbox engine, an updating
 * flag and a phone-mode flag that picks the request interval. init stores the application context,
 * obtains the engine and seeds lastLocation from the cached location; startUpdates calls init when
 * no engine exists and registers the shared callback, which stores every reading and forwards it
 * to RideTracker. enablePhoneMode re-registers at the faster interval only while updates run, and
 * stopUpdates unregisters and clears both flags.
 */
package com.privalio.services.paag.location.update

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.privalio.ride.tracking.RideTracker
import timber.log.Timber

/**
 * Phone location updates for ride tracking: while started, every fix is kept as lastLocation and
 * handed to the RideTracker. The foreground RideUpdateForegroundService keeps the process alive
 * meanwhile.
 */
class LocationUpdateService private constructor() {

    companion object {
        private const val INTERVAL = 5000L
        /**
         * Phone mode asks for a reading every 1000 ms, five times as often as the 5000 ms
         * INTERVAL.
         */
        private const val PHONE_MODE_INTERVAL = 1000L

        /**
         * Application context kept so the static callback can reach RideTracker without holding an
         * Activity.
         */
        private var appContext: Context? = null
        private var locationEngine: LocationEngine? = null
        private var phoneMode = false
        /**
         * True from an accepted request until stopUpdates; tells startUpdates and enablePhoneMode
         * that a running request must be replaced.
         */
        private var updating = false

        /** The latest device location, or null before the first fix. */
        var lastLocation: Location? = null
            private set

        private val callback = object : LocationEngineCallback<LocationEngineResult> {
            override fun onSuccess(result: LocationEngineResult?) {
                val location = result?.lastLocation ?: return
                lastLocation = location
                // With no stored context the reading is kept in lastLocation but not forwarded.
                appContext?.let { RideTracker.getInstance(it).onLocationUpdate(location) }
            }

            override fun onFailure(exception: Exception) {
                Timber.e(exception)
            }
        }

        /** Prepares the location engine and seeds lastLocation with the last known location. */
        @SuppressLint("MissingPermission")
        fun init(context: Context) {
            appContext = context.applicationContext
            val engine = locationEngine ?: LocationEngineProvider.getBestLocationEngine(context.applicationContext)
            locationEngine = engine
            try {
                engine.getLastLocation(object : LocationEngineCallback<LocationEngineResult> {
                    override fun onSuccess(result: LocationEngineResult?) {
                        // Only fills an empty value, so a newer reading that arrived first is not
                        // overwritten by the older cached one.
                        if (lastLocation == null) lastLocation = result?.lastLocation
                    }

                    override fun onFailure(exception: Exception) {
                        Timber.e(exception)
                    }
                })
            } catch (e: SecurityException) {
                Timber.e(e)
            }
        }

        /** Rides without the bike rely on the phone alone, so fixes are requested more often. */
        fun enablePhoneMode() {
            phoneMode = true
            // When idle only the flag changes, and the next startUpdates uses 1000 ms.
            if (updating) {
                appContext?.let { restart(it) }
            }
        }

        @SuppressLint("MissingPermission")
        fun startUpdates(context: Context) {
            if (locationEngine == null) init(context)
            val engine = locationEngine ?: return
            // An active request is removed first so the callback is never registered twice when
            // the interval changes.
            if (updating) engine.removeLocationUpdates(callback)
            val request = LocationEngineRequest.Builder(if (phoneMode) PHONE_MODE_INTERVAL else INTERVAL)
                .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                .build()
            try {
                engine.requestLocationUpdates(request, callback, Looper.getMainLooper())
                // Set only when the request is accepted; on SecurityException the flag keeps its
                // previous value.
                updating = true
            } catch (e: SecurityException) {
                Timber.e(e)
            }
        }

        fun stopUpdates() {
            locationEngine?.removeLocationUpdates(callback)
            updating = false
            // Phone mode ends with the updates, so the next start uses 5000 ms unless
            // enablePhoneMode is called again.
            phoneMode = false
        }

        private fun restart(context: Context) {
            stopUpdates()
            // stopUpdates just cleared phoneMode, so it is set again before re-registering at 1000
            // ms.
            phoneMode = true
            startUpdates(context)
        }
    }
}
