package com.privalio.actions;

import l.b.a;

/**
 * Holds one message string, stored as given and never changed afterwards.
 */
public final class MessageEvent implements a {
    private final String message;

    public MessageEvent(String payload) {
        kotlin.y.c.l_2.e(payload, "payload");
        this.message = payload;
    }

    public final String getMessage() {
        return this.message;
    }
}
