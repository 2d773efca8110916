/*
 * Schedule groupings of two kinds share one enum: four parts of the day by name, and the days of
 * the week by number.
 */
package com.privalio.registration.enums;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public enum ScheduleSlot {
    @SerializedName("morning")
    MORNING("morning"),
    @SerializedName("afternoon")
    AFTERNOON("afternoon"),
    @SerializedName("evening")
    EVENING("evening"),
    @SerializedName("night")
    NIGHT("night"),
    /**
     * Days run from Sunday as 0 to Saturday as 6, and Gson reads and writes them as those digit
     * strings, e.g. "3" is WEDNESDAY.
     */
    @SerializedName("0")
    SUNDAY("0"),
    @SerializedName("1")
    MONDAY("1"),
    @SerializedName("2")
    TUESDAY("2"),
    @SerializedName("3")
    WEDNESDAY("3"),
    @SerializedName("4")
    THURSDAY("4"),
    @SerializedName("5")
    FRIDAY("5"),
    @SerializedName("6")
    SATURDAY("6");

    @Expose
    @SerializedName("grouping")
    private String grouping;

    ScheduleSlot(String s) {
        grouping = s;
    }
}
