package com.privalio.actions;

import com.privalio.registration.enums.SocialProvider;

import l.b.a;

/**
 * Pairs a token with its SocialProvider. Both are fixed at construction, and the two getters
 * return them unchanged.
 */
public final class AuthTokenEvent implements a {
    private final String token;
    private final SocialProvider type;

    public AuthTokenEvent(String token, SocialProvider type) {
        kotlin.y.c.l_2.e(token, "token");
        kotlin.y.c.l_2.e(type, "type");
        this.token = token;
        this.type = type;
    }

    public final String getToken() {
        return this.token;
    }

    public final SocialProvider getType() {
        return this.type;
    }
}
