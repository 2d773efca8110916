/*
 * Turns a ride error mask into one of three toast messages and remembers the last mask shown, so
 * repeats stay silent; other failures only go to the warning log.
 */
package com.privalio.util.notifier

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.privalio.axa.R
import timber.log.Timber

/**
 * Tells the rider about tracking problems while a ride is recorded: the ride's error mask
 * (bit 1 = GPS, bit 2 = Bluetooth) as a short message, and failed uploads in the log.
 */
object BleStatusNotifier {

    /**
     * Shared for the whole process. A zero mask does not reset it, so the masks 2, 0, 2 show one
     * toast.
     */
    private var lastMask = 0

    /** Shows the problem of the mask once; the same mask again shows nothing. */
    fun showErrorMask(context: Context, errorMask: Int) {
        if (errorMask == 0 || errorMask == lastMask) return
        lastMask = errorMask
        val gps = errorMask and 1 != 0
        val ble = errorMask and 2 != 0
        // Mask 3 gives the combined message and 1 the GPS one. Mask 2, and any mask with neither
        // bit such as 4, gives the Bluetooth one.
        val message = when {
            gps && ble -> R.string.track_ride_details_multi_gps_bluetooth
            gps -> R.string.track_ride_details_warning_gps
            else -> R.string.track_ride_details_warning_ble
        }
        // Posted to the main looper so the method can be called from any thread.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG).show()
        }
    }

    /** Upload failures are retried by the tracker; they are only logged here. */
    fun notifyError(context: Context, error: Throwable) {
        Timber.w(error, "ride tracking call failed (%s)", context.packageName)
    }
}
