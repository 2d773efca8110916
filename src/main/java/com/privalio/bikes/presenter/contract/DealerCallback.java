/*
 * Receiver for dealer lookup results: the dealer or an error text, bike features, and changes to
 * the loading flag.
 */
package com.privalio.bikes.presenter.contract;

import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.Dealer;

public interface DealerCallback {

    void onDealerLoaded(Dealer dealer);

    void onDealerError(String error);

    void onFeaturesLoaded(BikeFeatures bikeFeatures);

    void onLoadingChanged(boolean isLoading);
}
