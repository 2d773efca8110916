/*
 * Action holding a Throwable stored without a null check, so getError can return null.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class RegisterFailureEvent implements Action {
    private final Throwable error;

    public RegisterFailureEvent(Throwable error) {
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
