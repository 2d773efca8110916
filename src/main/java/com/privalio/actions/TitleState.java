package com.privalio.actions;

import l.b.a;

/**
 * Nothing in this class assigns title, so getTitle always returns null.
 */
public final class TitleState implements a {
    private String title;

    public final String getTitle() {
        return this.title;
    }
}
