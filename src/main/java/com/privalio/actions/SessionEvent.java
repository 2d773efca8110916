/*
 * Action exposing a TokenHolder through its only getter.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class SessionEvent implements Action {
    private TokenHolder session;

    public final TokenHolder getSession() {
        return this.session;
    }
}
