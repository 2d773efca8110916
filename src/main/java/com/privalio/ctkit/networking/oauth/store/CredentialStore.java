/*
 * Contract for storing token responses and a user id, exposing the current credentials and
 * resetting them.
 */
package com.privalio.ctkit.networking.oauth.store;

import com.privalio.ctkit.networking.oauth.model.OauthData;

public interface CredentialStore {
    void saveAuthData(OauthData oauthData);

    void setCurrentUserId(int userId);

    Credentials getCredentials();

    void clear();
}
