/*
 * Immutable store action wrapping the edited user; a null user throws at construction through the
 * Kotlin null check.
 */
package com.privalio.store.actions;

import com.privalio.ctkit.sdk.data.User;

import org.rekotlin.Action;

/**
 * Asks UserEpics to send the changed user with PATCH user/me; the result comes back as
 * UserUpdatedEvent.
 */
public final class UpdateUserEvent implements Action {
    private final User user;

    public UpdateUserEvent(User user) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
    }

    public final User getUser() {
        return this.user;
    }
}
