/*
 * Orders dealers by the longitude of getLocation, smallest first. Although it is generic in T,
 * compare casts both arguments to Dealer, so sorting any other element type throws
 * ClassCastException.
 */
package com.privalio.util;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.LatLong;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compares two dealers in longitude ascending order
 */
public final class DealerLongitudeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        Double secondLongitude = null;
        LatLong dealerPointT = ((Dealer) o1).getLocation();
        Double firstLongitude = dealerPointT != null ? Double.valueOf(dealerPointT.getLon()) : null;
        LatLong dealerPointT2 = ((Dealer) o2).getLocation();
        if (dealerPointT2 != null) {
            secondLongitude = Double.valueOf(dealerPointT2.getLon());
        }
        // compareValues ranks a null longitude, from a dealer without a location, below every
        // number; two such dealers compare as equal.
        return ComparisonsKt.compareValues(firstLongitude, secondLongitude);
    }
}
