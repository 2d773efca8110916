/*
 * Action wrapping a Throwable; no null check is made, so getError may return null.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class DeleteFailureEvent implements Action {
    private final Throwable error;

    public DeleteFailureEvent(Throwable error) {
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
