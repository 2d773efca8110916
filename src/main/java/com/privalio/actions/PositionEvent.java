/*
 * Action carrying an int position, stored without bounds checks, so negative values pass.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class PositionEvent implements Action {
    private final int position;

    public PositionEvent(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return this.position;
    }
}
