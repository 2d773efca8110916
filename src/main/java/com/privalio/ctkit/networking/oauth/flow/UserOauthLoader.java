/*
 * Logs a user in with a username and password or with an authorisation code. The resulting tokens
 * are saved in the base loader's credential store, which is cleared on any error other than an
 * unresolved host.
 */
package com.privalio.ctkit.networking.oauth.flow;

import com.privalio.ctkit.networking.oauth.model.OauthData;
import com.privalio.api.config.IdsConfig;

import io.reactivex.Observable;

import java.util.Objects;

public final class UserOauthLoader extends BaseOauthLoader {
    public final Observable<OauthData> loginWithPassword(String username, String password) {
        return getOauthRestCalls().getAccessToken(Objects.requireNonNull(getOauthManager().getCredentials().getClientId()), Objects.requireNonNull(getOauthManager().getCredentials().getClientSecret()), username, password, "password").doOnError(throwable -> handleNetworkError(throwable)).doOnNext(oauthData -> getOauthManager().saveAuthData(oauthData));
    }

    public final Observable<OauthData> loginWithAuthorisationCode(String authorisationCode) {
        // Unlike the password login, this calls IdsConfig's service directly, with the
        // authorization_code grant and a fixed redirect address.
        return IdsConfig.companion.getCalls().getAccessTokenFromIds(Objects.requireNonNull(getOauthManager().getCredentials().getClientId()), Objects.requireNonNull(getOauthManager().getCredentials().getClientSecret()), "authorization_code", authorisationCode, "https://app.example").doOnError(throwable -> handleNetworkError(throwable)).doOnNext(oauthData -> getOauthManager().saveAuthData(oauthData));
    }
}
