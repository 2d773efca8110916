/*
 * Holds a location, an integer range and a callback for when no range is found, without setters.
 * equals, hashCode and toString all use these three fields. The callback is compared through its
 * own equals, which for lambdas is identity, so two models with the same location and range but
 * separate lambda instances are not equal.
 */
package com.privalio.range.model;

import com.privalio.ctkit.sdk.data.Location;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RangeModel {
    private final Location location;
    private final int range;
    private final Function0<Unit> onNoRangeFound;

    public RangeModel(Location location, int range, Function0<Unit> onNoRangeFound) {
        this.location = location;
        this.range = range;
        this.onNoRangeFound = onNoRangeFound;
    }

    public final Location getLocation() {
        return location;
    }

    public final Function0<Unit> getOnNoRangeFound() {
        return onNoRangeFound;
    }

    public final int getRange() {
        return range;
    }

    @Override
    public boolean equals(Object o) {
        // Same instance returns true at once; otherwise all three fields must match.
        if (this != o) {
            if (o instanceof RangeModel) {
                RangeModel other = (RangeModel) o;
                if (Objects.equals(location, other.location) && range == other.range
                        && Objects.equals(onNoRangeFound, other.onNoRangeFound)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: null location and range 5 give (0 * 31 + 5) * 31 = 155, to which the callback's
        // hash is added; int overflow wraps.
        int result = ((location != null ? location.hashCode() : 0) * 31 + range) * 31;
        return result + (onNoRangeFound != null ? onNoRangeFound.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RangeModel(location=" + location + ", range=" + range + ", onNoRangeFound=" + onNoRangeFound + ")";
    }
}
