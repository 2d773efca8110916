/*
 * Mutable holder for the tokens, the client id and secret, and the two expiry dates, with plain
 * getters and setters.
 */
package com.privalio.ctkit.networking.oauth.store;

import java.util.Date;

public class Credentials {
    private String accessToken, refreshToken, clientId, clientSecret;
    private Date refreshExpireDate, expireDate;
    /**
     * Defaults to "Bearer" so a header can be built before any token response names a type. The
     * stores keep this value when a response's type is null.
     */
    private String tokenType = "Bearer";

    public Credentials() {

    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * The client id and secret accessors are final, so subclasses such as the preferences-backed
     * one cannot change them. The token and date accessors can be overridden.
     */
    public final String getClientId() {
        return this.clientId;
    }

    public final String getClientSecret() {
        return this.clientSecret;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public Date getRefreshExpireDate() {
        return refreshExpireDate;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public final void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public final void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRefreshExpireDate(Date refreshExpireDate) {
        this.refreshExpireDate = refreshExpireDate;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }
}
