/*
 * Immutable store action carrying the e-mail and password entered for login, both fixed at
 * construction.
 */
package com.privalio.store.actions;

import org.rekotlin.Action;

/**
 * Starts a password login (UserEpics.performSignIn) with the given e-mail and password.
 */
public final class SignInEvent implements Action {
    private final String email;
    private final String password;

    public SignInEvent(String email, String password) {
        // Kotlin null checks make a null e-mail or password throw here rather than later in the
        // epic.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "password");
        this.email = email;
        this.password = password;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPassword() {
        return this.password;
    }
}
