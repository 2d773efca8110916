package com.privalio.actions;

import l.b.a;

/**
 * Has no fields, so every instance carries the same information.
 */
public final class BackEvent implements a {
    public BackEvent() {
    }
}
