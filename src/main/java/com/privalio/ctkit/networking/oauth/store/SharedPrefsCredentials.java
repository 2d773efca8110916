/*
 * Credentials view whose token and expiry getters read the preferences on every call, while the
 * matching setters do nothing.
 */
package com.privalio.ctkit.networking.oauth.store;

import android.content.SharedPreferences;

import java.util.Date;

public final class SharedPrefsCredentials extends Credentials {

    private final SharedPreferences prefs;

    public SharedPrefsCredentials(SharedPreferences prefs) {
        super();
        this.prefs = prefs;

    }

    @Override
    public String getAccessToken() {
        return prefs.getString("nl.ctkit.accesstoken",null);
    }

    @Override
    public Date getExpireDate() {
        // A missing key reads as 0, i.e. the epoch, which is already past. The interceptor
        // therefore treats a stored token without an expiry as expired.
        return new Date(prefs.getLong("nl.ctkit.expireDateTIME",0));
    }

    @Override
    public String getRefreshToken() {
        return prefs.getString("nl.ctkit.refreshtoken",null);
    }

    @Override
    public Date getRefreshExpireDate() {
        return new Date(prefs.getLong("nl.ctkit.refreshTokenExpireDateTIME",0));
    }

    // values are written through the store's preferences editor
    @Override
    public void setAccessToken(String token) {

    }

    @Override
    public void setExpireDate(Date date) {

    }

    @Override
    public void setRefreshToken(String token) {

    }

    @Override
    public void setRefreshExpireDate(Date date) {

    }
}
