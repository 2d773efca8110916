/*
 * Links the progress indicator of the registration screen to the bike loading flag in the app
 * store. start subscribes to the store, and detach unsubscribes after the base detach, so newState
 * only reaches the view between those calls. Without start the view never shows progress. A state
 * without bike state leaves the indicator as it is.
 */
package com.privalio.registration.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.registration.view.ProgressView;
import com.privalio.state2.BikeState;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;

import org.rekotlin.StoreSubscriber;

/**
 * Host of the registration flow: while the bike list is being (re)loaded, for example after a
 * bike was registered, the view shows its progress; it is hidden again once the load settles.
 */
public final class RegistrationPresenter extends MvpPresenter<ProgressView> implements StoreSubscriber<AppState> {

    @Override
    protected void onViewAttached() {
    }

    /**
     * Subscribes to the app store; the current state is delivered at once.
     */
    public final void start() {
        AppStore.getAppStore().subscribe(this);
    }

    @Override
    public void detach() {
        super.detach();
        AppStore.getAppStore().unsubscribe(this);
    }

    @Override
    public void newState(AppState state) {
        BikeState bikeState = state.getBikeState();
        // Read once into a local, so the null check and the call use the same view.
        ProgressView view = this.view;
        if (view != null && bikeState != null) {
            view.setProgressVisible(bikeState.isLoading());
        }
    }
}
