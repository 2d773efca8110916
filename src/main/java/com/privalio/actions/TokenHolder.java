package com.privalio.actions;

public final class TokenHolder {
    // Holds no token; always throws a NullPointerException.
    public final String getToken() {
        throw null;
    }
}
