/*
 * Keeps a single Credentials object in memory and updates it in place, so a reference returned by
 * getCredentials sees later saves and clears.
 */
package com.privalio.ctkit.networking.oauth.store;

import com.privalio.ctkit.networking.oauth.model.OauthData;

import java.util.Calendar;

public final class InMemoryCredentialStore implements CredentialStore {

    private Credentials credentials = new Credentials();

    @Override
    public void saveAuthData(OauthData oauthData) {
        Credentials creds = getCredentials();
        creds.setAccessToken(oauthData.getAccessToken());
        creds.setRefreshToken(oauthData.getRefreshToken());

        String tokenType = oauthData.getTokenType();
        if(tokenType != null) {
            getCredentials().setTokenType(tokenType);
        }

        // Expiry is now plus expiresIn seconds, e.g. 3600 at 10:00 gives 11:00. A fresh Calendar
        // is taken for the refresh expiry so the two offsets don't add up.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, oauthData.getExpiresIn());
        creds.setExpireDate(calendar.getTime());

        // refresh tokens are valid for 90 days
        calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, 7776000);
        creds.setRefreshExpireDate(calendar.getTime());
    }

    /**
     * Does nothing here, so clear's call with -1 has no effect.
     */
    @Override
    public void setCurrentUserId(int userId) {

    }

    @Override
    public Credentials getCredentials() {
        return credentials;
    }

    @Override
    public void clear() {
        // The client id, secret and token type survive a clear; only the tokens and dates are
        // reset.
        Credentials creds = getCredentials();
        creds.setAccessToken(null);
        creds.setRefreshToken(null);
        creds.setExpireDate(null);
        creds.setRefreshExpireDate(null);
        setCurrentUserId(-1);
    }

    public void setClientCredentials(String clientId, String clientSecret) {
        Credentials creds = getCredentials();
        creds.setClientId(clientId);
        creds.setClientSecret(clientSecret);
    }

}
