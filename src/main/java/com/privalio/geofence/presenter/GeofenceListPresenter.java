/*
 * Feeds the geofence list screen from the store. Attaching a view subscribes to the geofence list
 * state and dispatches a load for the current bike. Each later list state is shown as an error, a
 * list, or both, and detach ends the subscription.
 */
package com.privalio.geofence.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.store.AppStore;
import com.privalio.actions.LimitEvent;
import com.privalio.state2.GeofenceListState;
import com.privalio.geofence.view.GeofenceListView;

import kotlin.jvm.internal.Intrinsics;

import org.rekotlin.StoreSubscriber;

public final class GeofenceListPresenter extends MvpPresenter<GeofenceListView> implements StoreSubscriber<GeofenceListState> {
    private final void subscribe() {
        AppStore.getAppStore().subscribe(this, GeofenceListStateSelector.INSTANCE);
    }

    @Override
    public void detach() {
        // Unsubscribes before the base detach so store updates stop reaching this presenter.
        AppStore.getAppStore().unsubscribe(this);
        super.detach();
    }

    @Override
    protected void onViewAttached() {

    }

    @Override
    public void newState(GeofenceListState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Nothing is shown while loading; a state that is both loaded and failed shows the error
        // first and then the list.
        if(!state.isLoading()) {
            Throwable error = state.getError();
            if(error != null && view != null) {
                view.showError(error);
            }
            if(state.isLoaded() && view != null) {
                view.showGeofences(state.getGeofences());
            }
        }
    }

    public void attachView(GeofenceListView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.attachView(view);
        this.subscribe();
        // With no bike set, no load is dispatched and the view gets only the states the
        // subscription delivers.
        Bike bike = AppStore.getAppStore().getState().getBikeState().getBike();
        if(bike != null) {
            AppStore.getAppStore().dispatch(new LimitEvent(bike.getId()));
        }
    }
}
