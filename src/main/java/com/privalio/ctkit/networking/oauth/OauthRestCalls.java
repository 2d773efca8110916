/*
 * Retrofit declaration of form-encoded POSTs to the same /oauth path. Each sends the client id and
 * secret plus a caller-chosen grant_type and returns the token response as an Observable. The
 * calls differ only in their extra fields: a refresh token, none, a username and password, or a
 * Google or Facebook token.
 */
package com.privalio.ctkit.networking.oauth;

import com.privalio.ctkit.networking.oauth.model.OauthData;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OauthRestCalls {
    @FormUrlEncoded
    @POST("/oauth")
    Observable<OauthData> getAccessTokenFromRefreshToken(
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("refresh_token") String refreshToken,
            @Field("grant_type") String grantType
    );

    /**
     * The two getAccessToken overloads are told apart by arity. Three String arguments send no
     * user fields; five send a username and password.
     */
    @FormUrlEncoded
    @POST("/oauth")
    Observable<OauthData> getAccessToken(
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("grant_type") String grantType);

    @FormUrlEncoded
    @POST("/oauth")
    Observable<OauthData> getAccessToken(
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("username") String username,
            @Field("password") String password,
            @Field("grant_type") String grantType);

    @FormUrlEncoded
    @POST("/oauth")
    Observable<OauthData> getAccessTokenFromGoogle(
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("google_token") String googleAccessToken,
            @Field("grant_type") String grantType);

    @FormUrlEncoded
    @POST("/oauth")
    Observable<OauthData> getAccessTokenFromFacebook(
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("facebook_token") String facebookAccessToken,
            @Field("grant_type") String grantType);
}
