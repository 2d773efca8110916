/*
 * Orders geofences by the longitude of getCenter, smallest first. Although it is generic in T,
 * compare casts both arguments to Geofence, so sorting any other element type throws
 * ClassCastException.
 */
package com.privalio.util;

import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.LatLong;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compares two geofences in longitude ascending order
 */
public final class GeofenceLongitudeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        Double secondLongitude = null;
        LatLong dealerPointT = ((Geofence) o1).getCenter();
        Double firstLongitude = dealerPointT != null ? Double.valueOf(dealerPointT.getLon()) : null;
        LatLong dealerPointT2 = ((Geofence) o2).getCenter();
        if (dealerPointT2 != null) {
            secondLongitude = Double.valueOf(dealerPointT2.getLon());
        }
        // compareValues ranks a null longitude, from a geofence without a centre, below every
        // number; two such geofences compare as equal.
        return ComparisonsKt.compareValues(firstLongitude, secondLongitude);
    }
}
