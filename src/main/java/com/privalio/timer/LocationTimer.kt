package com.privalio.timer

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * The elapsed count lives in the companion object, so every LocationTimer instance shares and
 * advances the same count.
 */
class LocationTimer {
    private val disposables = CompositeDisposable()

    fun getDisposables() = disposables

    fun clearDisposables() = disposables.dispose()

    fun observeFormattedTime(): Observable<String> {
        // Every second the elapsed seconds are counted up and formatted as minutes and seconds
        return Observable.interval(1, TimeUnit.SECONDS).map {
            // Once the count is null it stays null; only reset puts it back to zero.
            elapsedSeconds = if (elapsedSeconds != null) {
                elapsedSeconds!! + 1
            } else {
                null
            }

            // The default timezone is read again on every tick; the elapsed count itself is printed
            // in UTC so no zone offset shifts it.
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()))
            val fmt = DateTimeFormat.forPattern("mm:ss").withZone(DateTimeZone.UTC)

            if (elapsedSeconds != null) {
                // The count is turned into epoch millis for printing, so 75 seconds becomes 75000
                // ms and prints as "01:15". Past 3599 seconds the minutes field wraps back to 00.
                elapsedMillis = (elapsedSeconds!! * 1000)
                fmt.print(elapsedMillis!!)
            } else {
                null
            }
        }
    }


    fun reset() {
        disposables.clear()

        elapsedSeconds = 0
        elapsedMillis = null
    }

    companion object {
        private var instance: LocationTimer? = null

        fun getInstance(): LocationTimer {
            // The result is never stored in instance, so each call returns a new LocationTimer,
            // but all of them share the companion counters.
            return instance ?: LocationTimer()
        }

        var elapsedMillis: Long? = null
        var elapsedSeconds: Long? = 0
    }

}
