package com.privalio.actions;

import l.b.a;

/**
 * The payload is passed to l_2.e and then dropped, so the instance keeps no error.
 */
public final class SilentErrorEvent implements a {
    public SilentErrorEvent(Throwable payload) {
        kotlin.y.c.l_2.e(payload, "payload");
    }
}
