package com.privalio.actions;

import l.b.a;

/**
 * The Throwable argument is ignored and not kept.
 */
public final class NoOpEvent implements a {
    public NoOpEvent(Throwable e) {
    }
}
