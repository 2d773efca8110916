/*
 * Holds session-only credentials seeded from the shared KitConfig's OAuth settings. The
 * constructor copies the configured access token and token type. saveAuthData overwrites only the
 * access token and type, and clear replaces the object and re-seeds the access token.
 */
package com.privalio.ctkit.networking.oauth.store;

import com.privalio.api.config.KitConfig;
import com.privalio.ctkit.networking.oauth.model.OauthData;

public final class SessionCredentialStore implements CredentialStore {

    private Credentials credentials;

    public SessionCredentialStore() {
        this.credentials = new Credentials();
        Credentials current = this.getCredentials();
        KitConfig.Companion companion = KitConfig.companion;
        KitConfig config = companion.getInstance();
        InMemoryCredentialStore oauthConfig;
        Credentials configCredentials;
        String accessToken;
        // Any link of this chain may be null. If one is, or the configured token is null, a fixed
        // non-null string is used, so the interceptor's null-token fetch is never reached.
        if (config == null || (oauthConfig = config.getOauthConfig()) == null
                || (configCredentials = oauthConfig.getCredentials()) == null
                || (accessToken = configCredentials.getAccessToken()) == null) {
            accessToken = "NIET_ZO_LEEG";
        }
        current.setAccessToken(accessToken);

        // The config is looked up again for the token type. The default "Bearer" stays if any step
        // is null.
        KitConfig tokenConfig = companion.getInstance();
        if (tokenConfig != null) {
            InMemoryCredentialStore tokenOauthConfig = tokenConfig.getOauthConfig();
            if (tokenOauthConfig != null) {
                Credentials tokenCredentials = tokenOauthConfig.getCredentials();
                if (tokenCredentials != null) {
                    String tokenType = tokenCredentials.getTokenType();
                    if(tokenType != null) {
                        this.getCredentials().setTokenType(tokenType);
                    }
                }
            }
        }
    }

    @Override
    public void saveAuthData(OauthData oauthData) {
        // The refresh token and expiry are not kept, so getExpireDate stays null and the
        // interceptor never refreshes on expiry.
        this.getCredentials().setAccessToken(oauthData.getAccessToken());

        String tokenType = oauthData.getTokenType();
        if(tokenType != null) {
            this.getCredentials().setTokenType(tokenType);
        }
    }

    @Override
    public void setCurrentUserId(int userId) {

    }

    @Override
    public Credentials getCredentials() {
        return credentials;
    }

    @Override
    public void clear() {
        // A new object replaces the old one, so references obtained earlier keep the old values.
        // The token type returns to the default.
        setCredentials(new Credentials());
        Credentials current = this.getCredentials();
        KitConfig config = KitConfig.companion.getInstance();
        InMemoryCredentialStore oauthConfig;
        Credentials configCredentials;
        String accessToken;
        if (config == null || (oauthConfig = config.getOauthConfig()) == null
                || (configCredentials = oauthConfig.getCredentials()) == null
                || (accessToken = configCredentials.getAccessToken()) == null) {
            accessToken = "NIET_ZO_LEEG";
        }
        current.setAccessToken(accessToken);
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }
}
