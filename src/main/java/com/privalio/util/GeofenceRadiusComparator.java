/*
 * Orders geofences by getRadius, smallest first, casting both arguments to Geofence;
 * geofencesBounds reads the largest radius from the end of this order.
 */
package com.privalio.util;

import com.privalio.ctkit.sdk.data.Geofence;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compares two geofences in radius ascending order
 */
public final class GeofenceRadiusComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        return ComparisonsKt.compareValues(((Geofence) o1).getRadius(), ((Geofence) o2).getRadius());
    }
}
