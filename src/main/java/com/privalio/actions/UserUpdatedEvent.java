/*
 * Action carrying a User; no null check is made, so getUser may return null.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.User;

import org.rekotlin.Action;

public final class UserUpdatedEvent implements Action {
    private final User user;

    public UserUpdatedEvent(User user) {
        this.user = user;
    }

    public final User getUser() {
        return this.user;
    }
}
