/*
 * Action carrying a tab position as an int, stored without range checks.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class TabEvent implements Action {
    private final int position;

    public TabEvent(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return this.position;
    }
}
