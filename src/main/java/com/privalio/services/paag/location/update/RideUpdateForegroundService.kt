/*
 * Keeps ride tracking alive from a foreground service whose ongoing notification reopens
 * MainActivity. A start intent sets the static running flag, subscribes once to the shared
 * LocationTimer and rebroadcasts each formatted time, and asks RideTracker to start location
 * updates; a stop intent ends the ride in RideTracker while running, resets the timer and stops
 * the service. Because running lives in the companion, isRunning answers for the whole process,
 * and onDestroy clears it too.
 */
package com.privalio.services.paag.location.update

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.privalio.activity.MainActivity
import com.privalio.axa.R
import com.privalio.ride.tracking.RideTracker
import com.privalio.timer.LocationTimer
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * Foreground service that runs while a ride is tracked, so location updates continue with the app
 * in the background. ACTION_START_FOREGROUND_SERVICE starts the location updates and shows the
 * ongoing notification and the ride's timer; ACTION_STOP_FOREGROUND_SERVICE ends the ride and stops them.
 */
class RideUpdateForegroundService : Service() {

    companion object {
        const val ACTION_START = "ACTION_START_FOREGROUND_SERVICE"
        const val ACTION_STOP = "ACTION_STOP_FOREGROUND_SERVICE"
        private const val NOTIFICATION_ID = 4712

        private var running = false

        /**
         * JvmStatic lets Java call RideUpdateForegroundService.isRunning() without going through
         * Companion.
         */
        @JvmStatic
        fun isRunning(): Boolean = running
    }

    private var timer: LocationTimer? = null

    override fun onBind(intent: Intent?): IBinder? = null

    /** Ticks the ride's elapsed time each second and hands it to the tracker screen ("receive_timer"). */
    private fun startTimer() {
        // The timer is a shared instance and keeps the broadcast subscription in its own
        // disposables, not in this service.
        val t = LocationTimer.getInstance()
        timer = t
        // Each tick is broadcast only inside this app's package via setPackage, with the formatted
        // time in the extra timerInfo.
        t.getDisposables().add(
            t.observeFormattedTime()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sendBroadcast(Intent("receive_timer").setPackage(packageName).putExtra("timerInfo", it)) }, { Timber.e(it) })
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every startForegroundService call must be answered with startForeground.
        startForeground(NOTIFICATION_ID, buildNotification())
        when (intent?.action) {
            ACTION_START -> {
                // Checked before running is set, so a repeated start intent keeps the single timer
                // subscription.
                if (!running) startTimer()
                running = true
                // Called on every start intent, repeated ones included.
                RideTracker.getInstance(applicationContext).startLocationUpdates()
            }
            ACTION_STOP -> {
                // Ends the ride (endride) with the timer's elapsed time before the timer is reset.
                if (running) RideTracker.getInstance(applicationContext).stop()
                // Skipped when this instance never saw a start intent and so holds no timer.
                timer?.reset()
                timer = null
                running = false
                stopForeground(true)
                stopSelf()
            }
        }
        // Sticky: after the process is killed the system may recreate the service with a null
        // intent, which only shows the notification while running stays false.
        return START_STICKY
    }

    override fun onDestroy() {
        running = false
        super.onDestroy()
    }

    /**
     * Ongoing, so the user cannot swipe it away; FLAG_IMMUTABLE is passed only from Android 6 on,
     * where it exists.
     */
    private fun buildNotification() =
        NotificationCompat.Builder(this, createChannel(this))
            .setSmallIcon(R.drawable.icon_notification)
            .setContentTitle(getString(R.string.track_ride_tracking_title))
            .setOngoing(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    this, 0, Intent(this, MainActivity::class.java),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
                )
            )
            .build()

    /**
     * Returns the default channel id; on Android 8 and later it first creates that channel at low
     * importance when missing.
     */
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
