/*
 * Orders geofences by the latitude of getCenter, smallest first. Although it is generic in T,
 * compare casts both arguments to Geofence, so sorting any other element type throws
 * ClassCastException.
 */
package com.privalio.util;

import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.LatLong;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compares two geofences in latitude ascending order
 */
public final class GeofenceLatitudeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        Double secondLatitude = null;
        LatLong dealerPointT2 = ((Geofence) o1).getCenter();
        Double firstLatitude = dealerPointT2 != null ? Double.valueOf(dealerPointT2.getLat()) : null;
        LatLong dealerPointT3 = ((Geofence) o2).getCenter();
        if (dealerPointT3 != null) {
            secondLatitude = Double.valueOf(dealerPointT3.getLat());
        }
        // compareValues ranks a null latitude, from a geofence without a centre, below every
        // number; two such geofences compare as equal.
        return ComparisonsKt.compareValues(firstLatitude, secondLatitude);
    }
}
