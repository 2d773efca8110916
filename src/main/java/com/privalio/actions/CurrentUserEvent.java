/*
 * Action exposing a User reference through its single getter.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.User;

import org.rekotlin.Action;

public final class CurrentUserEvent implements Action {
    private User user;

    public final User getUser() {
        return this.user;
    }
}
