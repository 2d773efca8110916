/*
 * Immutable action carrying a message string; null is rejected in the constructor, but an empty
 * string is accepted.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class MessageEvent implements Action {
    private final String message;

    public MessageEvent(String payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        this.message = payload;
    }

    public final String getMessage() {
        return this.message;
    }
}
