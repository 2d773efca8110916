/*
 * Immutable action wrapping a Throwable; unlike several sibling failure actions, the constructor
 * rejects a null payload, so getError never returns null.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class FailureEvent implements Action {
    private final Throwable error;

    public FailureEvent(Throwable payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        this.error = payload;
    }

    public final Throwable getError() {
        return this.error;
    }
}
