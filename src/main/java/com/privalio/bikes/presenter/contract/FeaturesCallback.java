/*
 * Listener for loading bike features: start, loading changes, the result, completion, or a
 * failure.
 */
package com.privalio.bikes.presenter.contract;

import com.privalio.ctkit.sdk.data.BikeFeatures;

public interface FeaturesCallback {
    void onFeaturesStart();

    void onFeaturesLoadingChanged(boolean isLoading);

    void onFeaturesLoaded(BikeFeatures bikeFeatures);

    void onFeaturesComplete();

    void onError(Throwable o);
}
