package com.privalio.actions;

import l.b.a;

/**
 * Holds one tab position. Any int is accepted, with no range check.
 */
public final class TabEvent implements a {
    private final int position;

    public TabEvent(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return this.position;
    }
}
