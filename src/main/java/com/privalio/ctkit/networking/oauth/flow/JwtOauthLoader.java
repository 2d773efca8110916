/*
 * Loads a JWT from JwtService into a session credential store that the caller supplies. The debug
 * flag picks which JWT is requested. Either way, each emitted OauthData is saved, and any error
 * other than UnknownHostException clears the store, the same rule the refresh-token loaders use.
 */
package com.privalio.ctkit.networking.oauth.flow;

import com.privalio.ctkit.networking.oauth.store.SessionCredentialStore;
import com.privalio.ctkit.networking.oauth.model.OauthData;
import com.privalio.bike.service.JwtService;

import io.reactivex.Observable;

import java.net.UnknownHostException;

public final class JwtOauthLoader implements OauthLoader {
    private SessionCredentialStore credentialManager;
    private final boolean debug;

    public JwtOauthLoader(SessionCredentialStore credentialManager, boolean debug) {
        this.credentialManager = credentialManager;
        this.debug = debug;
    }

    public final SessionCredentialStore getCredentialManager() {
        return this.credentialManager;
    }

    @Override
    public Observable<OauthData> load() {
        Observable<OauthData> observable;
        // Each load() call creates a new JwtService; debug true requests the activity-center JWT,
        // and false requests the content JWT.
        if (this.debug) {
            observable = new JwtService().getActivityCenterJwt().doOnNext(oauthData -> getCredentialManager().saveAuthData(oauthData)).doOnError(throwable -> {
                if (!(throwable instanceof UnknownHostException)) {
                    getCredentialManager().clear();
                }
            });
        } else {
            observable = new JwtService().getContentJwt().doOnNext(oauthData -> getCredentialManager().saveAuthData(oauthData)).doOnError(throwable -> {
                if (!(throwable instanceof UnknownHostException)) {
                    getCredentialManager().clear();
                }
            });
        }
        return observable;
    }
}
