package com.privalio.actions;

import l.b.a;

/**
 * The error is stored without any check, so it may be null.
 */
public final class ReadFailureEvent implements a {
    private final Throwable error;

    public ReadFailureEvent(Throwable error) {
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
