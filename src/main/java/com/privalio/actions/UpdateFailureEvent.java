/*
 * Immutable action wrapping a Throwable; the constructor rejects a null payload, so getError
 * always returns the error passed in.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class UpdateFailureEvent implements Action {
    private final Throwable error;

    public UpdateFailureEvent(Throwable payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        this.error = payload;
    }

    public final Throwable getError() {
        return this.error;
    }
}
