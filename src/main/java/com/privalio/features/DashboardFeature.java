/*
 * Immutable set of six top-level dashboard switches that Gson reads from the annotated JSON keys.
 * The mask constructor puts true in place of each flag whose bit is set. The no-argument
 * constructor sets all six bits, so a default instance has every switch on.
 * FeatureManager.getDashboard returns the instance held by the current FeatureModel.
 */
package com.privalio.features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DashboardFeature {
    @SerializedName("activity_center")
    private final boolean activityCenter;
    @SerializedName("bike")
    private final boolean bike;
    @SerializedName("paag")
    private final boolean paag;
    @SerializedName("location")
    private final boolean location;
    @SerializedName("health")
    private final boolean health;
    @SerializedName("settings")
    private final boolean settings;

    public DashboardFeature() {
        // 63 covers bits 1 through 32, so all six false arguments are replaced by true.
        this(false, false, false, false, false, false, 63, null);
    }

    public DashboardFeature(boolean activityCenter, boolean bike, boolean paag, boolean location, boolean health, boolean settings) {
        this.activityCenter = activityCenter;
        this.bike = bike;
        this.paag = paag;
        this.location = location;
        this.health = health;
        this.settings = settings;
    }

    public DashboardFeature(boolean activityCenter, boolean bike, boolean paag, boolean location, boolean health, boolean settings, int i, DefaultConstructorMarker marker) {
        // Bit to flag: 1 activityCenter, 2 bike, 4 paag, 8 location, 16 health, 32 settings.
        // Unlike BikeDashboardFeature, every default here is true. Example: mask 2 with all
        // arguments false yields only bike true.
        this((i & 1) != 0 ? true : activityCenter, (i & 2) != 0 ? true : bike, (i & 4) != 0 ? true : paag, (i & 8) != 0 ? true : location, (i & 16) != 0 ? true : health, (i & 32) != 0 ? true : settings);
    }

    public final boolean getActivityCenter() {
        return this.activityCenter;
    }

    public final boolean getBike() {
        return this.bike;
    }

    public final boolean getHealth() {
        return this.health;
    }

    public final boolean getLocation() {
        return this.location;
    }

    public final boolean getPaag() {
        return this.paag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DashboardFeature) {
                DashboardFeature dashboardFeature = (DashboardFeature) obj;
                if (this.activityCenter == dashboardFeature.activityCenter && this.bike == dashboardFeature.bike && this.paag == dashboardFeature.paag && this.location == dashboardFeature.location && this.health == dashboardFeature.health && this.settings == dashboardFeature.settings) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final boolean getSettings() {
        return this.settings;
    }

    @Override
    public int hashCode() {
        // The same multiply-by-31 chain over the six flags in field order; all six true gives
        // 29583456.
        int i = this.activityCenter ? 1 : 0;
        int i2 = (i != 0 ? 1 : 0) * 31;
        i = this.bike ? 1 : 0;
        i2 = (i2 + (i != 0 ? 1 : 0)) * 31;
        i = this.paag ? 1 : 0;
        i2 = (i2 + (i != 0 ? 1 : 0)) * 31;
        i = this.location ? 1 : 0;
        i2 = (i2 + (i != 0 ? 1 : 0)) * 31;
        i = this.health ? 1 : 0;
        i2 = (i2 + (i != 0 ? 1 : 0)) * 31;
        i = this.settings ? 1 : 0;
        return i2 + (i != 0 ? 1 : 0);
    }

    @Override
    public String toString() {
        return "DashboardFeature(activityCenter=" + this.activityCenter + ", bike=" + this.bike + ", paag=" + this.paag + ", location=" + this.location + ", health=" + this.health + ", settings=" + this.settings + ")";
    }
}
