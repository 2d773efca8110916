package com.privalio.actions;

import l.b.a;

/**
 * Holds one limit. Any int is accepted, including zero and negatives.
 */
public final class LimitEvent implements a {
    private final int limit;

    public LimitEvent(int limit) {
        this.limit = limit;
    }

    public final int getLimit() {
        return this.limit;
    }
}
