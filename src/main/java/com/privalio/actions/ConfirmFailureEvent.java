package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Action wrapping a Throwable; no null check is made, so getError may return null.
 */
public final class ConfirmFailureEvent implements Action {
    private final Throwable error;

    public ConfirmFailureEvent(Throwable error) {
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
