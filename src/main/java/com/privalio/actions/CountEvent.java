package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Action carrying a single int count, stored unchecked, so zero or negative values pass through.
 */
public final class CountEvent implements Action {
    private final int count;

    public CountEvent(int count) {
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }
}
