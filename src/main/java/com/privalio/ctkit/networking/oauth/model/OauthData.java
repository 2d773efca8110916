/*
 * Holds a token endpoint response as Gson maps it from JSON, using the snake_case key given on
 * each field.
 */
package com.privalio.ctkit.networking.oauth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OauthData {
    /**
     * A missing expires_in is left at 0 and missing strings stay null, so a plain new OauthData()
     * has every field at these defaults.
     */
    @SerializedName("expires_in")
    @Expose
    private int expiresIn;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;

    public final int getExpiresIn() {
        return expiresIn;
    }

    public final String getTokenType() {
        return tokenType;
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }

    /**
     * The access token is the only field that can change after parsing.
     */
    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
