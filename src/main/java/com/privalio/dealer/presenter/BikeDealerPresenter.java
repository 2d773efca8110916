/*
 * Presents one bike and its dealer on a BikeDealerView. The bike is read from the store once, at
 * construction, and the dealer comes from later DealerListState updates. attachView attaches the
 * view and then subscribes through BikeDealerStateSelector, and detach unsubscribes. assignDealer
 * and deleteBike dispatch store actions for the held bike and then tell the view what happened.
 */
package com.privalio.dealer.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.IntValueAction;
import com.privalio.actions.LinkDealersLoadAction;
import com.privalio.actions.LinkDealersLoadActionPayload;
import com.privalio.actions.PlainAction;
import com.privalio.state2.DealerListState;
import com.privalio.dealer.view.BikeDealerView;

import kotlin.jvm.internal.Intrinsics;

import org.rekotlin.StoreSubscriber;

public final class BikeDealerPresenter extends MvpPresenter<BikeDealerView> implements StoreSubscriber<DealerListState> {
    private Bike bike;
    private Dealer dealer;

    public BikeDealerPresenter() {
        // The bike is read only here, so a selection change made in the store later is not seen by
        // this presenter; it may be null, which later methods check.
        bike = ((AppState)(AppStore.getAppStore().getState())).getBikeState().getSelected();
    }

    private final void subscribe() {
        AppStore.getAppStore().subscribe(this, BikeDealerStateSelector.INSTANCE);
    }

    @Override
    public void detach() {
        super.detach();
        AppStore.getAppStore().unsubscribe(this);
    }

    @Override
    protected void onViewAttached() {
        // The view can be null when none is attached, because newState also calls this method;
        // dealer stays null until a loaded state arrives and is passed through as is.
        BikeDealerView view = this.view;
        if (view != null) {
            view.showDealer(this.dealer);
        }

        Bike currentBike = this.bike;
        if (currentBike != null) {
            BikeDealerView bikeView = this.view;
            if (bikeView != null) {
                bikeView.showBike(currentBike);
            }
        }
    }

    public final void assignDealer(Dealer dealer) {
        Intrinsics.checkNotNullParameter(dealer, "dealer");
        Bike currentBike = this.bike;
        // With no bike held, no action is dispatched and the view gets no onDealerChanged.
        if (currentBike != null) {
            int id = currentBike.getId();
            // The link action and then a PlainAction are dispatched in that order, before the view
            // is told the dealer changed.
            AppStore.getAppStore().dispatch(new LinkDealersLoadAction(new LinkDealersLoadActionPayload(id, dealer)));
            AppStore.getAppStore().dispatch(new PlainAction());

            BikeDealerView view = this.view;
            if (view != null) {
                view.onDealerChanged();
            }
        }
    }

    @Override
    public void newState(DealerListState newState) {
        Intrinsics.checkNotNullParameter(newState, "state");
        // States that are still loading are ignored, and an error wins over loaded; a state that
        // is neither errored nor loaded changes nothing.
        if (!newState.getLoading()) {
            Throwable error = newState.getError();
            if (error != null) {
                BikeDealerView view = this.view;
                if (view != null) {
                    view.onError(error);
                }
            } else {
                if (newState.getLoaded()) {
                    this.dealer = newState.getSelectedDealer();
                    // Reusing onViewAttached redraws both the dealer and the bike from the fields.
                    this.onViewAttached();
                }
            }
        }
    }

    public void attachView(BikeDealerView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.attachView(view);
        // Subscribing after super.attachView means any state delivered on subscribing finds the
        // view already set.
        this.subscribe();
    }
    public final void deleteBike() {
        Bike currentBike = this.bike;
        if (currentBike != null) {
            int id = currentBike.getId();
            AppStore.getAppStore().dispatch(new IntValueAction(id));
        }

        // The view is told of the deletion even when no bike was held and nothing was dispatched.
        BikeDealerView view = this.view;
        if (view != null) {
            view.onBikeDeleted();
        }
    }
}
