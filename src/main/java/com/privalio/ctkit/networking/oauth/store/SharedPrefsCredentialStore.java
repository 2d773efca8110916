/*
 * Persists tokens and expiry times in the private preferences file "nl.ctkit.oauth" and exposes
 * them through a SharedPrefsCredentials view over the same file. Writes go through editors built
 * here, so the view sees each saved value without being replaced. The client id and secret live
 * only on the view object.
 */
package com.privalio.ctkit.networking.oauth.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.privalio.ctkit.networking.oauth.model.OauthData;

import java.util.Calendar;

public final class SharedPrefsCredentialStore implements CredentialStore {
    public Credentials credentials;
    private final Context context;

    public SharedPrefsCredentialStore(Context mContext) {
        this.context = mContext;

        SharedPreferences prefs = mContext.getSharedPreferences("nl.ctkit.oauth", Context.MODE_PRIVATE);
        setCredentials(new SharedPrefsCredentials(prefs));
    }

    /**
     * Dates are stored as epoch milliseconds, so both must be non-null; saveAuthData sets them.
     * apply() writes to disk asynchronously but updates the in-memory preferences at once, so
     * reads made right afterwards see the new values.
     */
    private void saveCredentials(Credentials credentials) {
        SharedPreferences.Editor editor = context.getSharedPreferences("nl.ctkit.oauth", Context.MODE_PRIVATE).edit();
        editor.putString("nl.ctkit.accesstoken", credentials.getAccessToken());
        editor.putString("nl.ctkit.refreshtoken", credentials.getRefreshToken());
        editor.putLong("nl.ctkit.expireDateTIME", credentials.getExpireDate().getTime());
        editor.putLong("nl.ctkit.refreshTokenExpireDateTIME", credentials.getRefreshExpireDate().getTime());
        editor.apply();
    }

    @Override
    public void saveAuthData(OauthData oauthData) {
        // This new object only collects values. Only its two tokens and two dates reach the
        // preferences.
        Credentials newCredentials = new Credentials();
        newCredentials.setAccessToken(oauthData.getAccessToken());
        newCredentials.setRefreshToken(oauthData.getRefreshToken());

        String tokenType = oauthData.getTokenType();
        if(tokenType != null) {
            newCredentials.setTokenType(tokenType);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, oauthData.getExpiresIn());
        newCredentials.setExpireDate(calendar.getTime());

        // refresh tokens are valid for 90 days
        calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, 7776000);
        newCredentials.setRefreshExpireDate(calendar.getTime());

        saveCredentials(newCredentials);
    }

    @Override
    public void setCurrentUserId(int userId) {
        SharedPreferences.Editor editor = context.getSharedPreferences("nl.ctkit.oauth", Context.MODE_PRIVATE).edit();
        editor.putInt("nl.ctkit.currentUserId", userId);
        editor.apply();
    }

    @Override
    public Credentials getCredentials() {
        return credentials;
    }

    @Override
    public void clear() {
        SharedPreferences.Editor editor = context.getSharedPreferences("nl.ctkit.oauth", Context.MODE_PRIVATE).edit();
        // Removes every key, then writes the user id back as -1. The view then returns null tokens
        // and epoch-zero dates.
        editor.clear();
        editor.apply();
        setCurrentUserId(-1);
    }

    /**
     * These values are set on the view object, whose client id and secret setters are not
     * overridden, so they stay in memory only.
     */
    public void setClientCredentials(String clientId, String clientSecret) {
        Credentials current = getCredentials();
        current.setClientId(clientId);
        current.setClientSecret(clientSecret);
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }
}
