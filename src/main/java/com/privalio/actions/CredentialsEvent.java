package com.privalio.actions;

import l.b.a;

/**
 * Keeps the email and password as plain strings for as long as the instance is reachable.
 */
public final class CredentialsEvent implements a {
    private final String email;
    private final String password;

    public CredentialsEvent(String email, String password) {
        kotlin.y.c.l_2.e(email, "email");
        kotlin.y.c.l_2.e(password, "password");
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
