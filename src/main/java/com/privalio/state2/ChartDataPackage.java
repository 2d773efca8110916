/*
 * Immutable value object that groups three Statistic lists, named previous, current and next, with
 * a base date and a start and end date. It does not implement the store's state type; it only
 * carries this data together. equals and hashCode use all six fields, so two packages with the
 * same dates and lists match.
 */
package com.privalio.state2;

import com.privalio.ctkit.sdk.data.Statistic;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChartDataPackage {
    private final Date baseDate;
    private final Date startDate;
    private final Date endDate;
    private final List<Statistic> previous;
    private final List<Statistic> current;
    private final List<Statistic> next;

    public final Date getBaseDate() {
        return this.baseDate;
    }

    public final List<Statistic> getCurrent() {
        return this.current;
    }

    public final Date getEndDate() {
        return this.endDate;
    }

    public final List<Statistic> getNext() {
        return this.next;
    }

    public final List<Statistic> getPrevious() {
        return this.previous;
    }

    public final Date getStartDate() {
        return this.startDate;
    }

    public ChartDataPackage(Date baseDate, Date startDate, Date endDate, List<Statistic> previous, List<Statistic> current, List<Statistic> next) {
        // All six arguments must be non-null; the first null one throws, and the object is never
        // built. Dates and lists are stored by reference.
        Intrinsics.checkNotNullParameter(baseDate, "baseDate");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(previous, "previous");
        Intrinsics.checkNotNullParameter(current, "current");
        Intrinsics.checkNotNullParameter(next, "next");
        this.baseDate = baseDate;
        this.startDate = startDate;
        this.endDate = endDate;
        this.previous = previous;
        this.current = current;
        this.next = next;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChartDataPackage) {
                ChartDataPackage that = (ChartDataPackage)other;
                // Date equality compares the millisecond instant, so two distinct Date objects for
                // the same moment match. Lists compare element by element, in order.
                if (Intrinsics.areEqual(this.baseDate, that.baseDate) && Intrinsics.areEqual(this.startDate, that.startDate) && Intrinsics.areEqual(this.endDate, that.endDate) && Intrinsics.areEqual(this.previous, that.previous) && Intrinsics.areEqual(this.current, that.current) && Intrinsics.areEqual(this.next, that.next)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Folds the six field hashes with multiplier 31 in declaration order. Date.hashCode comes
        // from its time value, so packages that are equal under equals also hash alike.
        return (((((((this.baseDate != null ? this.baseDate.hashCode() : 0) * 31 + (this.startDate != null ? this.startDate.hashCode() : 0)) * 31 + (this.endDate != null ? this.endDate.hashCode() : 0)) * 31 + (this.previous != null ? this.previous.hashCode() : 0)) * 31 + (this.current != null ? this.current.hashCode() : 0)) * 31 + (this.next != null ? this.next.hashCode() : 0))) ;
    }

    public String toString() {
        return "ChartDataPackage(baseDate=" + this.baseDate + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", previous=" + this.previous + ", current=" + this.current + ", next=" + this.next + ")";
    }
}
