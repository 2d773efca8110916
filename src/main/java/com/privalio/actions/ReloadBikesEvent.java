/*
 * A store action with no content, so a handler can only match on its type.
 */
package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Has no fields, so every instance carries the same information.
 */
public final class ReloadBikesEvent implements Action {
    public ReloadBikesEvent() {
    }
}
