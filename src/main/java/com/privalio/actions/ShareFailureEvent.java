/*
 * Immutable action holding a Throwable; the payload is null-checked on construction, so getError
 * never yields null.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class ShareFailureEvent implements Action {
    private final Throwable error;

    public ShareFailureEvent(Throwable payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        this.error = payload;
    }

    public final Throwable getError() {
        return this.error;
    }
}
