/*
 * Retrofit declaration of two form-encoded POSTs to /oauth, each returning the token response as
 * an Observable. One exchanges an authorization code and redirect URI for tokens, the other trades
 * a refresh token; the caller supplies grant_type in both.
 */
package com.privalio.ctkit.networking.oauth;

import com.privalio.ctkit.networking.oauth.model.OauthData;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IdsRestCalls {
    @FormUrlEncoded
    @POST("/oauth")
    Observable<OauthData> getAccessTokenFromIds(
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("grant_type") String grantType,
            @Field("code") String code,
            @Field("redirect_uri") String redirectUri
    );

    @FormUrlEncoded
    @POST("/oauth")
    Observable<OauthData> getAccessTokenFromRefreshToken(
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("refresh_token") String refreshToken,
            @Field("grant_type") String grantType
    );
}
