package com.privalio.actions;

import org.rekotlin.Action;

/**
 * The payload is passed to Intrinsics.checkNotNullParameter and then dropped, so the instance keeps no error.
 */
public final class SilentErrorEvent implements Action {
    public SilentErrorEvent(Throwable payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
    }
}
