/*
 * Action holding a Throwable taken without a null check, so getError can return null.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class UnknownFailureEvent implements Action {
    private final Throwable error;

    public UnknownFailureEvent(Throwable error) {
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
