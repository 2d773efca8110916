/*
 * Mutable snapshot of what the bike widget shows, filled by WidgetStateCombiner and read by
 * BikeDetailsWidget when it builds its views. Name and last location start as empty strings and
 * their setters reject null, so the views never receive null for them; battery level and range
 * start at 0 and hold -1 when the combiner finds no value, and lastUpdated may be null.
 */
package com.privalio.component.widgets;

import com.privalio.ctkit.sdk.data.User;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetState {
    private int batteryLevel;
    private boolean charging;
    private String lastLocation = "";
    private Date lastUpdated;
    private String name = "";
    private int range;

    public final int getBatteryLevel() {
        return this.batteryLevel;
    }

    public final String getLastLocation() {
        return this.lastLocation;
    }

    public final String getName() {
        return this.name;
    }

    public final int getRange() {
        return this.range;
    }

    public final boolean isCharging() {
        return this.charging;
    }

    public final void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public final void setCharging(boolean charging) {
        this.charging = charging;
    }

    public final void setLastLocation(String lastLocation) {
        Intrinsics.checkNotNullParameter(lastLocation, "<set-?>");
        this.lastLocation = lastLocation;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setRange(int range) {
        this.range = range;
    }

    public final void setUser(User user) {
    }

    public final Date getLastUpdated() {
        return this.lastUpdated;
    }

    /**
     * The widget skips the update text when this is null.
     */
    public final void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }
}
