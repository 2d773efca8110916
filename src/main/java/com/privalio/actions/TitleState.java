/*
 * Action exposing a title string through its single getter.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class TitleState implements Action {
    private String title;

    public final String getTitle() {
        return this.title;
    }
}
