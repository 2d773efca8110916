/*
 * Holds five immutable on/off flags for the health dashboard charts and the weekly report. Gson
 * fills them from JSON under the @SerializedName keys, which differ from the Java field names. The
 * no-argument constructor goes through the masked constructor, so every flag starts enabled. The
 * five-argument constructor sets each flag exactly as given. Getters expose each flag, and equals,
 * hashCode and toString all cover the same five flags, so instances with equal flags work
 * interchangeably as map or set keys.
 */
package com.privalio.features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HealthDashboardFeature {
    @SerializedName("chart_calories")
    private final boolean calories;
    @SerializedName("chart_co2")
    private final boolean co2;
    @SerializedName("chart_distance")
    private final boolean distance;
    @SerializedName("chart_speed")
    private final boolean speed;
    @SerializedName("weekly_report")
    private final boolean weeklyReport;

    public HealthDashboardFeature() {
        // Mask 31 is binary 11111, which sets all five bits, so every argument is replaced by its
        // default of true and the false values passed here are ignored. When Gson builds an
        // instance through this constructor, keys absent from the JSON leave their flags true.
        this(false, false, false, false, false, 31, null);
    }

    public HealthDashboardFeature(boolean weeklyReport, boolean calories, boolean speed, boolean distance, boolean co2) {
        this.weeklyReport = weeklyReport;
        this.calories = calories;
        this.speed = speed;
        this.distance = distance;
        this.co2 = co2;
    }

    public final boolean getWeeklyReport() {
        return this.weeklyReport;
    }

    public final boolean getCalories() {
        return this.calories;
    }

    public final boolean getSpeed() {
        return this.speed;
    }

    public final boolean getDistance() {
        return this.distance;
    }

    public final boolean getCo2() {
        return this.co2;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public HealthDashboardFeature(boolean weeklyReport, boolean calories, boolean speed, boolean distance, boolean co2, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) forces weeklyReport and speed to true and keeps the
        // given calories, distance and co2.
        this((mask & 1) != 0 ? true : weeklyReport, (mask & 2) != 0 ? true : calories, (mask & 4) != 0 ? true : speed, (mask & 8) != 0 ? true : distance, (mask & 16) != 0 ? true : co2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HealthDashboardFeature) {
                HealthDashboardFeature other = (HealthDashboardFeature) obj;
                if (this.weeklyReport == other.weeklyReport && this.calories == other.calories && this.speed == other.speed && this.distance == other.distance && this.co2 == other.co2) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int weeklyReport = this.weeklyReport ? 1 : 0;
        // Folds the flags in constructor order as ((((w*31+c)*31+s)*31+d)*31+co2), with each flag
        // counting 1 or 0. All true gives 31, 992, 30783, 954304 and then 954305; all false gives
        // 0.
        int result = (weeklyReport != 0 ? 1 : weeklyReport) * 31;
        int calories = this.calories ? 1 : 0;
        result = (result + (calories != 0 ? 1 : calories)) * 31;
        int speed = this.speed ? 1 : 0;
        result = (result + (speed != 0 ? 1 : speed)) * 31;
        int distance = this.distance ? 1 : 0;
        result = (result + (distance != 0 ? 1 : distance)) * 31;
        int co2 = this.co2 ? 1 : 0;
        return result + (co2 == 0 ? co2 : 1);
    }

    @Override
    public String toString() {
        return "HealthDashboardFeature(weeklyReport=" + this.weeklyReport + ", calories=" + this.calories + ", speed=" + this.speed + ", distance=" + this.distance + ", co2=" + this.co2 + ")";
    }
}
