/*
 * Contract for anything that can produce OauthData as an Observable.
 */
package com.privalio.ctkit.networking.oauth.flow;

import com.privalio.ctkit.networking.oauth.model.OauthData;

import io.reactivex.Observable;

public interface OauthLoader {
    Observable<OauthData> load();
}
