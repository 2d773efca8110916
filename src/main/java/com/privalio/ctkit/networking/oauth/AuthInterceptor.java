/*
 * Adds an OAuth Authorization header to each OkHttp request, taking the token from the client's
 * credential store. Before sending, it fetches a client token if none is stored, and it refreshes
 * through the client's token provider once the stored expiry has passed, unless refresh is
 * disabled. After a 401 it refreshes at most once per stale token, locked on the client, and
 * retries with whatever token is then stored.
 */
package com.privalio.ctkit.networking.oauth;

import android.annotation.SuppressLint;

import com.privalio.network.client.RestClient;
import com.privalio.ctkit.networking.oauth.flow.BaseOauthLoader;
import com.privalio.ctkit.networking.oauth.store.CredentialStore;

import java.io.IOException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.HttpException;

public final class AuthInterceptor implements Interceptor {

    private final RestClient restController;

    private CredentialStore credentials;

    private final boolean refreshDisabled;

    public AuthInterceptor(RestClient restController) {
        this.restController = restController;
        this.credentials = restController.getCredentialManager();
        // The client's third constructor flag (true only for the IDS client) turns refresh off.
        this.refreshDisabled = restController.isDebugMode();
    }

    /**
     * header() replaces any earlier Authorization value, so the call made just before sending
     * wins. The value is the token type, a space and the token, e.g. "Bearer abc".
     */
    private Request.Builder addAuthHeader(Request.Builder builder, String token) {
        builder.header(
                "Authorization",
                this.credentials.getCredentials().getTokenType() + " " + token
        );

        return builder;
    }


    @Override
    @SuppressLint("CheckResult")
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();

        String accessToken = this.credentials.getCredentials().getAccessToken();
        addAuthHeader(requestBuilder, accessToken);

        // If the client-token call fails with an HTTP error, the request still goes out, with a
        // null token.
        if (accessToken == null && !refreshDisabled) {
            try {
                new BaseOauthLoader().fetchClientToken();
                accessToken = this.credentials.getCredentials().getAccessToken();
            } catch (HttpException e) {
                // continue without a client token
            }
        }

        final Date expireDate = credentials.getCredentials().getExpireDate();
        Date now = new Date();

        // E.g. expiresIn 3600 saved at 10:00 gives an expiry of 11:00. A request at 11:05 blocks
        // here until the provider emits, then rereads the token from the store.
        if(accessToken != null && expireDate != null && !refreshDisabled && expireDate.before(now)) {

            try {
                restController.getTokenProvider().load().blockingFirst();
                accessToken = credentials.getCredentials().getAccessToken();
            } catch (HttpException e) {
                // continue with the expired token
            }
        }

        addAuthHeader(requestBuilder, accessToken);

        Response response = chain.proceed(requestBuilder.build());

        if(response.code() == 401) {
            // Parallel 401s queue on the shared client. The first one refreshes; later ones find
            // the stored token changed and go straight to the retry.
            synchronized (this.restController) {
                // check if the request is made with the latest access token
                String latestToken = credentials.getCredentials().getAccessToken();

                // if so, refresh it. Else another request already refreshed it,
                // so just redo the request with the new token.
                if(latestToken != null && latestToken.equals(accessToken)) {
                    try {
                        this.restController.getTokenProvider().load().blockingFirst();
                    } catch (Exception e) {
                        // retry with whatever token is stored now
                    }
                }

                latestToken = this.credentials.getCredentials().getAccessToken();
                if(latestToken != null) {
                    addAuthHeader(requestBuilder, latestToken);
                    // The failed response is closed before proceeding again. With no stored token,
                    // the original 401 is returned instead.
                    response.close();
                    return chain.proceed(requestBuilder.build());
                }
            }
        }

        return response;
    }
}
