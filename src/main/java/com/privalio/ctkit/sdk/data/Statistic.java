/*
 * Holds figures for a period bounded by from and till: average and top speed, calories, CO2 and
 * distance, all as whole numbers, read and written by Gson. The string constants name these
 * figures and bounds in camelCase. Some JSON keys differ, such as avg_speed and distance_traveled,
 * so the constants and the serialized names are not interchangeable. No constructor is declared,
 * so numbers start at 0 and dates at null.
 */
package com.privalio.ctkit.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Statistic {

    public static final String AVERAGE_SPEED = "averageSpeed";
    public static final String CALORIES = "calories";
    public static final String CO2 = "co2";
    public static final String DISTANCE = "distance";
    public static final String FROM = "from";
    public static final String TILL = "till";
    public static final Companion Companion = new Companion(null);

    @Expose
    @SerializedName("avg_speed")
    private int averageSpeed;

    @Expose
    @SerializedName("calories")
    private int calories;

    /**
     * Gson reads this value from either the co2 key or the alternate c02 key, but always writes it
     * as co2. If both keys appear in one object, the one read last wins.
     */
    @Expose
    @SerializedName(alternate = {"c02"}, value = "co2")
    private int co2;

    @Expose
    @SerializedName("distance_traveled")
    private int distance;

    /**
     * Parsing and writing of from and till follow the date format of the Gson instance in use,
     * which this class does not set.
     */
    @Expose
    @SerializedName("from")
    private Date from;

    @Expose
    @SerializedName("till")
    private Date till;

    /**
     * Unlike the other figures, topSpeed has no matching name constant among the strings above.
     */
    @Expose
    @SerializedName("top_speed")
    private int topSpeed;



    public final int getAverageSpeed() {
        return this.averageSpeed;
    }

    public final int getCalories() {
        return this.calories;
    }

    public final int getCo2() {
        return this.co2;
    }

    public final int getDistance() {
        return this.distance;
    }

    public final Date getFrom() {
        return this.from;
    }

    public final Date getTill() {
        return this.till;
    }

    public final int getTopSpeed() {
        return this.topSpeed;
    }

    public final void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public final void setCalories(int calories) {
        this.calories = calories;
    }

    public final void setCo2(int co2) {
        this.co2 = co2;
    }

    public final void setDistance(int distance) {
        this.distance = distance;
    }

    public final void setFrom(Date from) {
        this.from = from;
    }

    public final void setTill(Date till) {
        this.till = till;
    }

    public final void setTopSpeed(int topSpeed) {
        this.topSpeed = topSpeed;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


}
