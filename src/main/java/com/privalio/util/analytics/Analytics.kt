/*
 * Turns a parameter map into a Bundle and hands it to EventLogger. EventLogger writes the event to
 * the debug log and sends it as an event hit on the application's tracker. The shared instance
 * gets the application context from init, and the companion's track and logEvent both forward to
 * that instance.
 */
package com.privalio.util.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.analytics.HitBuilders
import com.privalio.base.BaseApplication
import timber.log.Timber

/**
 * App-wide event tracking. Events are named by AnalyticsEvent; their parameters travel as a
 * Bundle to the event logger, which is set up once by init from the application.
 */
class Analytics private constructor() {

    /**
     * Null until init is called; events logged before that are dropped.
     */
    private var context: Context? = null

    /**
     * Inner, so it reads the context that init stores.
     */
    val eventLogger: EventLogger = EventLogger()

    fun init(context: Context) {
        // Only the application context is kept, so this long-lived instance holds no activity.
        this.context = context.applicationContext
    }

    fun track(event: AnalyticsEvent, params: Map<String, Any?>) {
        eventLogger.logEvent(event.type, toBundle(params))
    }

    private fun toBundle(params: Map<String, Any?>): Bundle {
        val bundle = Bundle()
        for ((key, value) in params) {
            // A null value is still stored under its key. Types other than the four listed become
            // their text, e.g. 1.5f becomes "1.5".
            when (value) {
                null -> bundle.putString(key, null)
                is Boolean -> bundle.putBoolean(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }

    /**
     * Sends an event with its parameters as a hit on the application's tracker: the event name is
     * the action and the parameters form the label.
     */
    inner class EventLogger {
        fun logEvent(name: String, params: Bundle?) {
            // Keys are sorted so equal parameters give the same label, e.g. {b=true, a=1} gives
            // "a=1,b=true"; a null bundle gives a null label.
            val label = params?.keySet()?.sorted()?.joinToString(",") { "$it=${params.get(it)}" }
            Timber.d("analytics event %s %s", name, label)
            // The debug line is written even when the event is dropped here. It is dropped before
            // init, or when the context is not a BaseApplication or has no tracker.
            val application = context as? BaseApplication ?: return
            val tracker = application.tracker ?: return
            tracker.send(HitBuilders.EventBuilder()
                    .setCategory("event")
                    .setAction(name)
                    .setLabel(label)
                    .build())
        }
    }

    companion object {
        /**
         * A field for Java callers, who reach it as Analytics.instance.
         */
        @JvmField
        val instance = Analytics()

        fun track(event: AnalyticsEvent, params: Map<String, Any?>) {
            instance.track(event, params)
        }

        fun logEvent(event: AnalyticsEvent, params: Map<String, Any?>) {
            instance.track(event, params)
        }
    }
}
