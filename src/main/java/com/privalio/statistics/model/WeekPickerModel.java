/*
 * Immutable value for one picker entry: an int count, start and end strings and a Date, compared,
 * hashed and printed by all four fields.
 */
package com.privalio.statistics.model;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class WeekPickerModel {

    private final int weekCount;
    private final String startDate;
    private final String endDate;
    private final Date date;


    public WeekPickerModel(int weekCount, String startDate, String endDate, Date date) {
        this.weekCount = weekCount;
        this.startDate = startDate;
        this.endDate = endDate;
        this.date = date;
    }

    public final Date getDate() {
        return this.date;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final int getWeekCount() {
        return this.weekCount;
    }


    /**
     * Two models are equal only when the count and all three nullable fields match; areEqual
     * counts two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WeekPickerModel) {
                WeekPickerModel weekNumber = (WeekPickerModel) obj;
                if (this.weekCount == weekNumber.weekCount && Intrinsics.areEqual(this.startDate, weekNumber.startDate) && Intrinsics.areEqual(this.endDate, weekNumber.endDate) && Intrinsics.areEqual(this.date, weekNumber.date)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Each field is folded in with a factor of 31 and nulls count as 0, e.g. count 2 with
        // everything else null gives ((2*31)*31)*31 = 59582.
        int result = this.weekCount * 31;
        String start = this.startDate;
        result = (result + (start != null ? start.hashCode() : 0)) * 31;
        String end = this.endDate;
        result = (result + (end != null ? end.hashCode() : 0)) * 31;
        Date pickedDate = this.date;
        return result + (pickedDate != null ? pickedDate.hashCode() : 0);
    }

    public String toString() {
        return "WeekPickerModel(weekCount=" + this.weekCount + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", date=" + this.date + ")";
    }
}
