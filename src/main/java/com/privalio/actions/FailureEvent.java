package com.privalio.actions;

import l.b.a;

/**
 * Wraps one Throwable, stored as given and readable through getError.
 */
public final class FailureEvent implements a {
    private final Throwable error;

    public FailureEvent(Throwable payload) {
        kotlin.y.c.l_2.e(payload, "payload");
        this.error = payload;
    }

    public final Throwable getError() {
        return this.error;
    }
}
