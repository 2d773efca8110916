/*
 * Drives the ride list from the app store. bindView attaches the view and subscribes to
 * RidesListState through StateMapper, so newState sees only changed states and turns each into
 * showRides, showEmpty or onError. loadMore dispatches a load-more action for the current bike,
 * and detach unsubscribes from the store before the base detach.
 */
package com.privalio.ridedashboard.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.pagination.CTMeta;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.CallbackAction;
import com.privalio.actions.ListAction;
import com.privalio.state2.RidesListState;
import com.privalio.ridedashboard.view.RideListView;

import kotlin.jvm.internal.Intrinsics;

import org.rekotlin.StoreSubscriber;

public final class RideListPresenter extends MvpPresenter<RideListView>
        implements StoreSubscriber<RidesListState> {
    /**
     * Total taken from the paging metadata; the old value stays when a loaded state has no meta.
     */
    private int totalRecords;

    @Override
    protected void onViewAttached() {
    }

    private final void subscribeState() {
        AppStore.getAppStore().subscribe(this, StateMapper.INSTANCE);
    }

    @Override
    public void detach() {
        AppStore.getAppStore().unsubscribe(this);
        super.detach();
    }

    /**
     * Does nothing when the store holds no bike.
     */
    public final void loadMore() {
        Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getBike();
        if (bike != null) {
            AppStore.getAppStore().dispatch(new CallbackAction(bike.getId(), ListAction.LOAD_MORE));
        }
    }

    @Override
    public void newState(RidesListState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Loading states are ignored, so the view keeps its current content until loading ends.
        if (state.isLoading()) {
            return;
        }
        Throwable error = state.getError();
        // An error takes precedence over loaded data.
        if (error != null) {
            RideListView view = this.view;
            if (view != null) {
                view.onError(error);
            }
        } else if (state.isLoaded()) {
            CTMeta meta = state.getMeta();
            if (meta != null) {
                totalRecords = meta.getTotalRecords();
            }
            // E.g. a loaded state with 20 rides and a meta total of 45 gives showRides(rides, 45),
            // while zero rides gives showEmpty; a state that is neither loading, failed nor loaded
            // changes nothing.
            if (!state.getRides().isEmpty()) {
                RideListView view = this.view;
                if (view != null) {
                    view.showRides(state.getRides(), totalRecords);
                }
            } else {
                RideListView view = this.view;
                if (view != null) {
                    view.showEmpty();
                }
            }
        }
    }

    public void bindView(RideListView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view is attached before subscribing, so a state delivered right at subscription
        // finds it set.
        super.attachView(view);
        subscribeState();
    }
}
