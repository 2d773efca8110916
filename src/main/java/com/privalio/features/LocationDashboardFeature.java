/*
 * Holds five immutable flags for location dashboard items, filled from JSON by Gson under the
 * @SerializedName keys. Apart from getRange, flags are read through isFieldEnabled, which takes
 * one of those JSON keys as a string, so callers look a flag up by the same name the JSON uses.
 * The no-argument constructor enables every flag via the masked constructor. equals, hashCode and
 * toString cover all five flags.
 */
package com.privalio.features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocationDashboardFeature {
    @SerializedName("active_ride")
    private final boolean activeRide;
    @SerializedName("dealer")
    private final boolean dealer;
    @SerializedName("geofence")
    private final boolean geofence;
    @SerializedName("range")
    private final boolean range;
    @SerializedName("route")
    private final boolean route;

    public LocationDashboardFeature() {
        // Mask 31 sets all five bits, so each flag defaults to true regardless of the false
        // arguments passed here, and keys missing from Gson input stay true.
        this(false, false, false, false, false, 31, null);
    }

    public LocationDashboardFeature(boolean activeRide, boolean dealer, boolean geofence, boolean range, boolean route) {
        this.activeRide = activeRide;
        this.dealer = dealer;
        this.geofence = geofence;
        this.range = range;
        this.route = route;
    }

    public final boolean getRange() {
        return this.range;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public LocationDashboardFeature(boolean activeRide, boolean dealer, boolean geofence, boolean range, boolean route, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : activeRide, (mask & 2) != 0 ? true : dealer, (mask & 4) != 0 ? true : geofence, (mask & 8) != 0 ? true : range, (mask & 16) != 0 ? true : route);
    }

    // Unknown field keys are reported as disabled.
    public final boolean isFieldEnabled(String field) {
        // A null field is rejected here with an exception before any comparison runs.
        Intrinsics.checkNotNullParameter(field, "field");
        // Matches the JSON key spellings, not the Java field names: isFieldEnabled("active_ride")
        // returns activeRide, while "activeRide" matches no branch and yields false. A known key
        // whose flag is off also yields false.
        return Intrinsics.areEqual(field, "dealer") && this.dealer || Intrinsics.areEqual(field, "range") && this.range || Intrinsics.areEqual(field, "geofence") && this.geofence
                || Intrinsics.areEqual(field, "route") && this.route || Intrinsics.areEqual(field, "active_ride") && this.activeRide;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LocationDashboardFeature) {
                LocationDashboardFeature other = (LocationDashboardFeature) obj;
                if (this.activeRide == other.activeRide && this.dealer == other.dealer && this.geofence == other.geofence && this.range == other.range && this.route == other.route) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int activeRide = this.activeRide ? 1 : 0;
        // Uses the same multiply-by-31 fold as the other feature classes, in the order activeRide,
        // dealer, geofence, range, route, so all flags true gives 954305.
        int result = (activeRide != 0 ? 1 : activeRide) * 31;
        int dealer = this.dealer ? 1 : 0;
        result = (result + (dealer != 0 ? 1 : dealer)) * 31;
        int geofence = this.geofence ? 1 : 0;
        result = (result + (geofence != 0 ? 1 : geofence)) * 31;
        int range = this.range ? 1 : 0;
        result = (result + (range != 0 ? 1 : range)) * 31;
        int route = this.route ? 1 : 0;
        return result + (route == 0 ? route : 1);
    }

    @Override
    public String toString() {
        return "LocationDashboardFeature(activeRide=" + this.activeRide + ", dealer=" + this.dealer + ", geofence=" + this.geofence + ", range=" + this.range + ", route=" + this.route + ")";
    }
}
