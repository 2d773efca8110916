/*
 * Runs a foreground service that hands device locations to whatever callback is stored in the
 * static lastLocationListener. A start intent obtains the best Mapbox location engine, reports its
 * cached location with isLastKnown true, then registers the shared callback for high-accuracy
 * readings about once a second on the main looper, each reported with isLastKnown false. A stop
 * intent, or destruction, unregisters that same callback and drops the engine, so the next start
 * obtains a new one. Every onStartCommand, the stop one included, first promotes the service with
 * a low-priority notification on the app's default channel.
 */
package com.privalio.services.lastlocation

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.privalio.axa.R
import timber.log.Timber

/**
 * Foreground service that finds the device location for a screen: on ACTION_START it reports the
 * last known location at once and then fresh fixes to lastLocationListener until ACTION_STOP.
 */
class LastLocationService : Service() {

    companion object {
        const val ACTION_START = "ACTION_START_LAST_LOCATION_SERVICE"
        const val ACTION_STOP = "ACTION_STOP_LAST_LOCATION_SERVICE"
        private const val NOTIFICATION_ID = 4711
        /**
         * Milliseconds between requested readings: 1000 asks for about one reading per second.
         */
        private const val UPDATE_INTERVAL = 1000L

        /** The receiver of the locations; set before the start intent is sent. */
        var lastLocationListener: LastLocationCallback? = null
    }

    /**
     * Obtained on start and nulled by stopUpdates, so a start after a stop gets a new engine.
     */
    private var locationEngine: LocationEngine? = null

    /**
     * One shared instance, because removeLocationUpdates unregisters by the same callback object
     * that was passed to requestLocationUpdates.
     */
    private val callback = object : LocationEngineCallback<LocationEngineResult> {
        override fun onSuccess(result: LocationEngineResult?) {
            // Results without a location are dropped, and readings that arrive while no listener
            // is set are lost.
            result?.lastLocation?.let { lastLocationListener?.onLocationUpdate(it, false) }
        }

        override fun onFailure(exception: Exception) {
            Timber.e(exception)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // startForegroundService needs startForeground for every start, also for the stop intent.
        startForeground(NOTIFICATION_ID, buildNotification())
        // A missing or unknown action only refreshes the foreground notification and leaves the
        // service as it is.
        when (intent?.action) {
            ACTION_START -> startUpdates()
            ACTION_STOP -> {
                stopUpdates()
                stopForeground(true)
                stopSelf()
            }
        }
        // Not sticky: after the process is killed the system does not recreate the service, so
        // updates resume only on a new start intent.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Also releases the request when the service ends without a stop intent; after a stop
        // intent the engine is already null and nothing happens.
        stopUpdates()
        super.onDestroy()
    }

    private fun startUpdates() {
        val engine = locationEngine ?: LocationEngineProvider.getBestLocationEngine(applicationContext)
        locationEngine = engine
        try {
            // The cached location goes through its own one-shot callback so that it is flagged
            // isLastKnown true.
            engine.getLastLocation(object : LocationEngineCallback<LocationEngineResult> {
                override fun onSuccess(result: LocationEngineResult?) {
                    result?.lastLocation?.let { lastLocationListener?.onLocationUpdate(it, true) }
                }

                override fun onFailure(exception: Exception) {
                    Timber.e(exception)
                }
            })
            val request = LocationEngineRequest.Builder(UPDATE_INTERVAL)
                .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                .build()
            // Results are delivered on the main looper, so the listener runs on the main thread.
            engine.requestLocationUpdates(request, callback, Looper.getMainLooper())
        } catch (e: SecurityException) {
            // Without a location permission there is nothing to report.
            Timber.e(e)
        }
    }

    private fun stopUpdates() {
        locationEngine?.removeLocationUpdates(callback)
        locationEngine = null
    }

    private fun buildNotification() =
        NotificationCompat.Builder(this, createChannel(this))
            .setSmallIcon(R.drawable.icon_notification)
            .setContentTitle(getString(R.string.app_name))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()

    private fun createChannel(context: Context): String {
        val channelId = context.getString(R.string.default_notification_channel_id)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
                )
            }
        }
        return channelId
    }
}
