package com.privalio.ctkit.networking.oauth;

import android.annotation.SuppressLint;

import com.privalio.network.client.RestClient;
import com.privalio.ctkit.networking.oauth.flow.BaseOauthLoader;
import com.privalio.ctkit.networking.oauth.store.CredentialStore;

import j.e0;
import j.g0;
import j.z;

import java.io.IOException;
import java.util.Date;

import retrofit2.HttpException;

/**
 * Adds the Authorization header to every request, refreshes an expired token before sending, and
 * retries once after a 401.
 */
public final class AuthInterceptor implements z {

    private final RestClient restController;

    private CredentialStore credentials;

    private final boolean refreshDisabled;

    public AuthInterceptor(RestClient restController) {
        this.restController = restController;
        this.credentials = restController.getCredentialStore();
        this.refreshDisabled = restController.isRefreshDisabled();
    }

    /**
     * The header value is the stored token type, then a space, then the token; a null token yields
     * the text "null" after the type.
     */
    private e0.a addAuthHeader(e0.a builder, String token) {
        builder.c(
                "Authorization",
                this.credentials.getCredentials().getTokenType() + " " + token
        );

        return builder;
    }


    @Override
    @SuppressLint("CheckResult")
    public g0 a(z.a chain) throws IOException {
        e0 request = chain.request();
        e0.a requestBuilder = request.h();

        // The header is set here and overwritten at the second call below once any refresh has
        // run.
        String accessToken = this.credentials.getCredentials().getAccessToken();
        addAuthHeader(requestBuilder, accessToken);

        // With no token at all, a client token is fetched first; an HttpException is swallowed so
        // the request still goes out.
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

        // Expiry is checked only when a token and a date exist and refresh is allowed; a failed
        // refresh keeps the expired token.
        if(accessToken != null && expireDate != null && !refreshDisabled && expireDate.before(now)) {

            try {
                restController.getTokenProvider().load().blockingFirst();
                accessToken = credentials.getCredentials().getAccessToken();
            } catch (HttpException e) {
                // continue with the expired token
            }
        }

        addAuthHeader(requestBuilder, accessToken);

        g0 response = chain.a(requestBuilder.b());

        // A 401 is retried at most once; the lock on restController makes concurrent 401s refresh
        // one at a time.
        if(response.i() == 401) {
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

                // Re-read after the lock-held refresh so the retry uses whatever token is stored
                // now; with none stored, the original 401 is returned.
                latestToken = this.credentials.getCredentials().getAccessToken();
                if(latestToken != null) {
                    addAuthHeader(requestBuilder, latestToken);
                    return chain.a(requestBuilder.b());
                }
            }
        }

        return response;
    }
}
