package com.privalio.actions;

import l.b.a;

/**
 * The error is stored without any check, so it may be null.
 */
public final class RideFailureEvent implements a {
    private final Throwable error;

    public RideFailureEvent(Throwable error) {
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
