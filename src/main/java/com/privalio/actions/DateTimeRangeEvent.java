/*
 * Immutable action holding an int offset and a Joda-Time from and to DateTime; both DateTime
 * values are null-checked, and nothing ties offset to the span between them.
 */
package com.privalio.actions;

import org.joda.time.DateTime;

import org.rekotlin.Action;

public final class DateTimeRangeEvent implements Action {
    private final DateTime fromDate;
    private final int offset;
    private final DateTime toDate;

    /**
     * Arguments run offset, from, to; no ordering check is made, so toDate may precede fromDate.
     */
    public DateTimeRangeEvent(int offset, DateTime fromDate, DateTime toDate) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fromDate, "fromDate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toDate, "toDate");
        this.offset = offset;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public final DateTime getFromDate() {
        return this.fromDate;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final DateTime getToDate() {
        return this.toDate;
    }
}
