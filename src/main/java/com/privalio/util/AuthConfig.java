/*
 * Process-wide holder for a client id and an authorisation URL. Both values live in static fields,
 * so every reference to INSTANCE sees the same pair. The getters return null until setConfig has
 * run, and each later setConfig call rejects nulls and overwrites both values together.
 */
package com.privalio.util;

/**
 * Provides variables for authorisation
 */
public final class AuthConfig {
    public static final AuthConfig INSTANCE = new AuthConfig();
    private static String clientId;
    private static String authorisationUrl;

    private AuthConfig() {
    }


    public final String getAuthorisationUrl() {
        return authorisationUrl;
    }

    public final String getClientId() {
        return clientId;
    }

    public final void setConfig(String clientId, String authorisationUrl) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clientId, "clientId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authorisationUrl, "authorisationUrl");
        AuthConfig.clientId = clientId;
        AuthConfig.authorisationUrl = authorisationUrl;
    }
}
