/*
 * Immutable action describing a date range as a day count plus start and end Date objects; the
 * dates are null-checked, while days is stored as given.
 */
package com.privalio.actions;

import java.util.Date;

import org.rekotlin.Action;

public final class DateRangeEvent implements Action {
    private final int days;
    /**
     * The Date instances are kept by reference and Date is mutable, so changing them later alters
     * this event.
     */
    private final Date from;
    private final Date till;

    public DateRangeEvent(int days, Date mFrom, Date mTill) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mFrom, "mFrom");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mTill, "mTill");
        this.days = days;
        this.from = mFrom;
        this.till = mTill;
    }

    public final Date getFrom() {
        return this.from;
    }

    public final Date getTill() {
        return this.till;
    }

    public final int getDays() {
        return this.days;
    }
}
