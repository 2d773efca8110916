/*
 * Display contract for content: showing a model, toggling a loading indicator and reporting
 * errors.
 */
package com.privalio.feed.view;

import com.privalio.ctkit.sdk.data.CTContentModel;

public interface ContentView {

    void showContent(CTContentModel content);

    void showLoading();

    void hideLoading();

    void onError(Throwable error);

}
