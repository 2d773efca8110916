package com.privalio.actions;

import l.b.a;

/**
 * The error is stored without any check, so it may be null here.
 */
public final class LocationFailureEvent implements a {
    private final Throwable error;

    public LocationFailureEvent(Throwable error) {
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
