/*
 * Trades a token from a social sign-in provider for an OAuth token, reusing the base loader's REST
 * service, credential store and error rule. Each supported provider has its own endpoint, and both
 * send the stored client id and secret with the social token and the provider's string.
 */
package com.privalio.ctkit.networking.oauth.flow;

import com.privalio.ctkit.networking.oauth.model.OauthData;
import com.privalio.registration.enums.SocialProvider;

import io.reactivex.Observable;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class SocialOauthLoader extends BaseOauthLoader {
    public final Observable<OauthData> loginWithSocialToken(String socialToken, SocialProvider provider) {
        Observable<OauthData> observable;
        switch (provider) {
            case FACEBOOK:
                observable = getOauthRestCalls().getAccessTokenFromFacebook(Objects.requireNonNull(getOauthManager().getCredentials().getClientId()), Objects.requireNonNull(getOauthManager().getCredentials().getClientSecret()), socialToken, provider.getProvider()).doOnNext(oauthData -> getOauthManager().saveAuthData(oauthData));
                break;
            case GOOGLE:
                observable = getOauthRestCalls().getAccessTokenFromGoogle(Objects.requireNonNull(getOauthManager().getCredentials().getClientId()), Objects.requireNonNull(getOauthManager().getCredentials().getClientSecret()), socialToken, provider.getProvider()).doOnNext(oauthData -> getOauthManager().saveAuthData(oauthData));
                break;
            default:
                // A provider with no case throws here, synchronously, before any Observable is
                // built.
                throw new NoWhenBranchMatchedException();
        }
        // Error handling is added once after the switch, so it covers the chain of either branch.
        return observable.doOnError(throwable -> handleNetworkError(throwable));
    }
}
