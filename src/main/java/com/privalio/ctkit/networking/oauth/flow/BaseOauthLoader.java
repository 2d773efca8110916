/*
 * Gets OAuth tokens through the shared REST client and keeps the stored credentials in step with
 * each outcome. The constructor registers the loader as the client's token provider and takes the
 * client's credential store and a generated OauthRestCalls service. load() refreshes with the
 * stored refresh token, and fetchClientToken() asks for a client-credentials token. Both save each
 * emitted OauthData and clear the store on any error except an unresolved host, a rule that
 * subclasses reuse through handleNetworkError and the protected getters.
 */
package com.privalio.ctkit.networking.oauth.flow;

import com.privalio.ctkit.networking.oauth.OauthRestCalls;
import com.privalio.ctkit.networking.oauth.store.CredentialStore;
import com.privalio.ctkit.networking.oauth.model.OauthData;
import com.privalio.network.client.RestClient;
import com.privalio.api.config.IdsConfig;

import io.reactivex.Observable;

import java.net.UnknownHostException;
import java.util.Objects;

public class BaseOauthLoader implements OauthLoader {
    private final OauthRestCalls oauthRestCalls;
    private CredentialStore oauthManager;
    /**
     * The field initializer runs before the constructor body, so the singleton client is already
     * set when the constructor uses it.
     */
    private RestClient store = RestClient.Companion.getInstance();

    protected final CredentialStore getOauthManager() {
        return this.oauthManager;
    }

    protected final OauthRestCalls getOauthRestCalls() {
        return this.oauthRestCalls;
    }

    public BaseOauthLoader() {
        this.store.setTokenProvider(this);
        // The credential store comes from the client instead of being created here, so this loader
        // reads and clears the store the client holds.
        this.oauthManager = this.store.getCredentialManager();
        this.oauthRestCalls = this.store.create(OauthRestCalls.class);
    }

    @Override
    public Observable<OauthData> load() {
        Observable<OauthData> observable;
        // Only a null refresh token takes the reset path; an empty string still goes to the
        // network.
        if (this.oauthManager.getCredentials().getRefreshToken() == null) {
            // Nothing to refresh with: reset the stored credentials and emit empty data
            this.oauthManager.clear();
            observable = Observable.just(new OauthData());
        } else {
            // When IdsConfig is configured, its calls replace this loader's own service, and both
            // get the same client id, secret, refresh token and grant type.
            if (IdsConfig.companion.isConfigured()) {
                // requireNonNull runs while load() builds the chain, so a missing client id or
                // secret throws NullPointerException from load() itself, not as an error in the
                // stream.
                observable = IdsConfig.companion.getCalls().getAccessTokenFromRefreshToken(Objects.requireNonNull(this.oauthManager.getCredentials().getClientId()), Objects.requireNonNull(this.oauthManager.getCredentials().getClientSecret()), Objects.requireNonNull(this.oauthManager.getCredentials().getRefreshToken()), "refresh_token").doOnError(throwable -> handleNetworkError(throwable)).doOnNext(oauthData -> getOauthManager().saveAuthData(oauthData));
            } else {
                observable = this.oauthRestCalls.getAccessTokenFromRefreshToken(Objects.requireNonNull(this.oauthManager.getCredentials().getClientId()), Objects.requireNonNull(this.oauthManager.getCredentials().getClientSecret()), Objects.requireNonNull(this.oauthManager.getCredentials().getRefreshToken()), "refresh_token").doOnError(throwable -> handleNetworkError(throwable)).doOnNext(oauthData -> getOauthManager().saveAuthData(oauthData));
            }
        }
        return observable;
    }

    public final Observable<OauthData> fetchClientToken() {
        // The client_credentials grant needs only the client id and secret, and its result is
        // saved over the stored auth data just as a refresh is.
        return this.oauthRestCalls.getAccessToken(Objects.requireNonNull(this.oauthManager.getCredentials().getClientId()), Objects.requireNonNull(this.oauthManager.getCredentials().getClientSecret()), "client_credentials").doOnError(throwable -> handleNetworkError(throwable)).doOnNext(oauthData -> getOauthManager().saveAuthData(oauthData));
    }

    // Credentials are kept when the host could not be resolved (offline)
    public final void handleNetworkError(Throwable throwable) {
        if (!(throwable instanceof UnknownHostException)) {
            this.oauthManager.clear();
        }
    }
}
