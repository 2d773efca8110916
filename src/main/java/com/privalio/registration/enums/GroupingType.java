/*
 * Gson names for how data is grouped, by time of day or by day of week; getGroupingType returns
 * the same string as the constant's serialized name.
 */
package com.privalio.registration.enums;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public enum GroupingType {
    @SerializedName("time_of_day")
    TIME_OF_DAY("time_of_day"),
    @SerializedName("day_of_week")
    DAY_OF_WEEK("day_of_week");

    @Expose
    @SerializedName("grouping_type")
    private String groupingType;

    GroupingType(String s) {
        groupingType = s;
    }

    public final String getGroupingType() {
        return groupingType;
    }
}
