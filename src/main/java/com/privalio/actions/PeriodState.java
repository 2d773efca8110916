/*
 * Action exposing a page number plus start and end Date values through getters only.
 */
package com.privalio.actions;

import java.util.Date;

import org.rekotlin.Action;

public final class PeriodState implements Action {
    private Date end;
    private int page;
    private Date start;

    public final int getPage() {
        return this.page;
    }

    public final Date getStart() {
        return this.start;
    }

    public final Date getEnd() {
        return this.end;
    }
}
