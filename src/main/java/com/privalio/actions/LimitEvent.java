/*
 * Action carrying one int limit, stored unchecked, so zero or negatives pass through.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class LimitEvent implements Action {
    private final int limit;

    public LimitEvent(int limit) {
        this.limit = limit;
    }

    public final int getLimit() {
        return this.limit;
    }
}
