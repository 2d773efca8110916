/*
 * Reports bike features and digital lock status to a FeaturesCallback. attachView subscribes
 * through BikeStateObservable. For each distinct dashboard state the presenter either forwards a
 * features error and stops, or passes loaded features on and, when the bike state model has
 * changed, reports whether the digital lock is locked. detach unsubscribes and clears the cached
 * model.
 */
package com.privalio.bike.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTBikeStateModel;
import com.privalio.store.AppStore;
import com.privalio.state2.BikeScreenState;
import com.privalio.bikes.presenter.contract.FeaturesCallback;

import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.StoreSubscriber;

public final class BikeStatePresenter extends MvpPresenter<FeaturesCallback> implements StoreSubscriber<BikeScreenState> {

    /**
     * The last bike state model reported, kept so the lock flag is sent only when the model
     * changes.
     */
    private CTBikeStateModel bikeState;

    private void subscribeToAppState() {
        AppStore.getAppStore().subscribe(this, BikeStateObservable.instance);
    }

    @Override  // com.privalio.base.MvpPresenter
    public void detach() {
        AppStore.getAppStore().unsubscribe(this);
        // Clearing the cache makes the first loaded state after a new attach count as a change, so
        // the lock status is reported again.
        this.bikeState = null;
        super.detach();
    }

    @Override // com.privalio.base.MvpPresenter
    protected void onViewAttached() {
    }

    @Override
    public void newState(BikeScreenState bikeScreenState) {
        FeaturesCallback callback;
        Intrinsics.checkNotNullParameter(bikeScreenState, "state");
        Throwable error = bikeScreenState.getBikeFeaturesState().getError();
        // An error ends handling, so neither features nor lock status are reported for that state.
        if (error != null) {
            FeaturesCallback errorCallback = (FeaturesCallback) this.view;
            if (errorCallback != null) {
                errorCallback.onError(error);
                return;
            }
            return;
        }
        // Features are forwarded on every loaded state without comparing them to earlier ones.
        if (bikeScreenState.getBikeFeaturesState().isLoaded()) {
            BikeFeatures features = bikeScreenState.getBikeFeaturesState().getBikeFeatures();
            if (features != null && (callback = (FeaturesCallback) this.view) != null) {
                callback.onFeaturesLoaded(features);
            }
        }
        if (bikeScreenState.getBikeState().isLoaded()) {
            CTBikeStateModel model = bikeScreenState.getBikeState().getStateModel();
            if (model != null) {
                if (!Intrinsics.areEqual(this.bikeState, model)) {
                    this.bikeState = model;
                    FeaturesCallback lockCallback = (FeaturesCallback) this.view;
                    if (lockCallback != null) {
                        Boolean bool = Boolean.TRUE;
                        CTBikeStateModel cTBikeStateModel = this.bikeState;
                        // Passes true only for an explicit true lock flag; null counts as false.
                        lockCallback.onFeaturesLoadingChanged(Intrinsics.areEqual(cTBikeStateModel != null ? cTBikeStateModel.isDigitalLockLocked() : null, bool));
                    }
                }
            }
        }
    }

    public void attachView(FeaturesCallback bikeFeatureCallback) {
        Intrinsics.checkNotNullParameter(bikeFeatureCallback, "view");
        super.attachView(bikeFeatureCallback);
        subscribeToAppState();
    }
}
