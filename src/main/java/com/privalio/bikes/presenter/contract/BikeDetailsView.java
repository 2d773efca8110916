/*
 * Screen contract for bike details: a presenter pushes the bike, its state, its features and
 * dealer data through it, along with loading, refresh, empty and error signals.
 */
package com.privalio.bikes.presenter.contract;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTBikeStateModel;
import com.privalio.ctkit.sdk.data.Dealer;

public interface BikeDetailsView {
    void showBikeState(CTBikeStateModel ctBikeStateModel);
    void showBike(Bike bike);
    void showFeatures(BikeFeatures bikeFeatures);
    void showLoading();
    void hideLoading();
    void showEmptyState();
    void updateFeatures(BikeFeatures bikeFeatures);
    /**
     * Receives a nullable Integer, unlike the int ids used elsewhere.
     */
    void showBikeId(Integer deleteId);
    void setRefreshing(boolean isRefreshing);
    /**
     * The only method here that returns a value.
     */
    Object loadDealer(Dealer dealer);

    void showDealerError(String error);

    void onError(Throwable o);
}
