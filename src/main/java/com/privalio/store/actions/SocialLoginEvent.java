/*
 * Immutable store action carrying a social provider's token and the provider for the login epic.
 */
package com.privalio.store.actions;

import com.privalio.registration.enums.SocialProvider;

import org.rekotlin.Action;

/**
 * Starts a social login (UserEpics): email holds the token the social provider handed out.
 */
public final class SocialLoginEvent implements Action {
    private final String email;
    private final SocialProvider provider;

    public SocialLoginEvent(String email, SocialProvider provider) {
        // Only email is checked; a null provider is stored and passed on as is.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
        this.provider = provider;
    }

    public final String getEmail() {
        return this.email;
    }

    public final SocialProvider getProvider() {
        return this.provider;
    }
}
