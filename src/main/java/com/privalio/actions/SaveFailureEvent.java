package com.privalio.actions;

import l.b.a;

/**
 * Wraps one Throwable, stored as given and returned unchanged by getError.
 */
public final class SaveFailureEvent implements a {
    private final Throwable error;

    public SaveFailureEvent(Throwable payload) {
        kotlin.y.c.l_2.e(payload, "payload");
        this.error = payload;
    }

    public final Throwable getError() {
        return this.error;
    }
}
