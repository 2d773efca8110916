/*
 * Immutable action pairing a token string with the SocialProvider it belongs to; the constructor
 * rejects a null for either argument with an exception, so both getters always return non-null
 * values.
 */
package com.privalio.actions;

import com.privalio.registration.enums.SocialProvider;

import org.rekotlin.Action;

public final class AuthTokenEvent implements Action {
    private final String token;
    private final SocialProvider type;

    public AuthTokenEvent(String token, SocialProvider type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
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
