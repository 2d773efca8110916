/*
 * Immutable action carrying a query string; null is rejected, while an empty query is stored as
 * given.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class QueryEvent implements Action {
    private final String query;

    public QueryEvent(String payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        this.query = payload;
    }

    public final String getQuery() {
        return this.query;
    }
}
