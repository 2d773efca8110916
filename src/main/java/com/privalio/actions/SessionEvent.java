package com.privalio.actions;

import l.b.a;

/**
 * Nothing in this class assigns session, so getSession always returns null.
 */
public final class SessionEvent implements a {
    private TokenHolder session;

    public final TokenHolder getSession() {
        return this.session;
    }
}
