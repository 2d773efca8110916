/*
 * Action carrying an int index, stored with no bounds check, so negatives pass.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class SelectionEvent implements Action {
    private final int index;

    public SelectionEvent(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }
}
