/*
 * Immutable action carrying an email and a password as plain strings; both are null-checked, but
 * empty strings are accepted since no length or format check is made.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class CredentialsEvent implements Action {
    private final String email;
    private final String password;

    public CredentialsEvent(String email, String password) {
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
