/*
 * Turns a coordinate into a city name as an Observable that emits at most one non-empty name.
 */
package com.privalio.services.lastlocation

import android.content.Context
import android.location.Geocoder
import io.reactivex.Observable
import java.util.Locale

/**
 * Looks up the place name (city) of a coordinate with the platform geocoder.
 */
class LastLocationHelper(private val context: Context) {

    /**
     * Emits the locality of the first address found, or its sub-admin area when it has none;
     * completes without a value when nothing is found.
     */
    fun fetchCity(lat: Double, lon: Double): Observable<String> = Observable.fromCallable {
        // Runs when subscribed, on the subscriber's scheduler; an IOException from the geocoder
        // reaches the subscriber as onError.
        val addresses = Geocoder(context, Locale.getDefault()).getFromLocation(lat, lon, 1)
        val address = addresses?.firstOrNull()
        // An empty string marks no match, and the filter drops it so the stream completes empty.
        address?.locality ?: address?.subAdminArea ?: ""
    }.filter { it.isNotEmpty() }
}
