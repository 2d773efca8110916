package com.privalio.actions;

import l.b.a;

/**
 * Holds one query string, stored as given with no trimming.
 */
public final class QueryEvent implements a {
    private final String query;

    public QueryEvent(String payload) {
        kotlin.y.c.l_2.e(payload, "payload");
        this.query = payload;
    }

    public final String getQuery() {
        return this.query;
    }
}
