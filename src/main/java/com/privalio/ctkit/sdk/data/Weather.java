package com.privalio.ctkit.sdk.data;

/**
 * The "weather_info" object the backend adds to a ride (GET v2/bike/ride/{id}). The app reads
 * none of its values; it is only carried along with the ride.
 */
public final class Weather {
}
