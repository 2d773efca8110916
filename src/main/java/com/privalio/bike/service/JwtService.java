/*
 * Requests a JWT for the activity center or for content, and wraps the response's token entry as
 * the access token of a new OauthData.
 */
package com.privalio.bike.service;

import com.privalio.api.config.KitConfig;
import com.privalio.ctkit.networking.oauth.model.OauthData;

import io.reactivex.Observable;

public final class JwtService {


    public final Observable<OauthData> getActivityCenterJwt() {
        return KitConfig.getRestCalls()
                .getJwtForActivityCenter()
                .map(it -> {
                    OauthData data = new OauthData();
                    // Only the token entry is copied; the other OauthData fields keep whatever a
                    // new instance starts with.
                    data.setAccessToken(it.get("token"));
                    return data;
                });
    }

    public final Observable<OauthData> getContentJwt() {
        return KitConfig.getRestCalls()
                .getJwtForContent()
                .map(it -> {
                    OauthData data = new OauthData();
                    data.setAccessToken(it.get("token"));
                    return data;
                });
    }

}
