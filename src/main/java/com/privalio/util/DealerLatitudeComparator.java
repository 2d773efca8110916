/*
 * Orders dealers by the latitude of getLocation, smallest first. Although it is generic in T,
 * compare casts both arguments to Dealer, so sorting any other element type throws
 * ClassCastException.
 */
package com.privalio.util;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.LatLong;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compares two dealers in latitude ascending order
 */
public final class DealerLatitudeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        Double secondLatitude = null;
        LatLong dealerPointT = ((Dealer) o1).getLocation();
        Double firstLatitude = dealerPointT != null ? Double.valueOf(dealerPointT.getLat()) : null;
        LatLong dealerPointT2 = ((Dealer) o2).getLocation();
        if (dealerPointT2 != null) {
            secondLatitude = Double.valueOf(dealerPointT2.getLat());
        }
        // compareValues ranks a null latitude, from a dealer without a location, below every
        // number; two such dealers compare as equal.
        return ComparisonsKt.compareValues(firstLatitude, secondLatitude);
    }
}
