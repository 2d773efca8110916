/*
 * Tracks which bike a BikeDetailsView shows and switches it through the app store. The bike starts
 * as the store's selected bike when the presenter is built. selectBike re-reports an equal bike
 * straight to the view; for a different one it sets pendingSelection and dispatches a
 * BikeRemovedEvent carrying it. After attachView subscribes with StateSelector, newState takes the
 * next delivered state where user and bike state are both loaded, clears the flag, and adopts and
 * reports the selected bike if it is not null. unsubscribe ends the store subscription.
 */
package com.privalio.bike.presenter3;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.bike.view2.BikeDetailsView;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.BikeRemovedEvent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;
import kotlin.jvm.functions.Function1;

public final class BikePresenter implements StoreSubscriber<AppState> {
    /**
     * Read from the store once when the presenter is built; afterwards only newState replaces it.
     */
    private Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getSelected();

    private BikeDetailsView view;
    /**
     * Set by selectBike when a different bike is requested, and consumed by the next store state
     * that meets all conditions in newState().
     */
    private boolean pendingSelection;

    private void subscribe() {
        AppStore.getAppStore().subscribe(this, StateSelector.INSTANCE);
    }

    public final void unsubscribe() {
        AppStore.getAppStore().unsubscribe(this);
    }

    public final Bike getBike() {
        return this.bike;
    }

    @Override
    public void newState(AppState state) {
        // Without a pending selection every state is ignored, so store changes made elsewhere do
        // not move this.bike. The flag is cleared even when the selected bike is null, in which
        // case the view is not told and later states do not retry.
        if (state.getUserState().getLoaded() && state.getBikeState().isLoaded() && this.pendingSelection) {
            this.pendingSelection = false;
            Bike selectedBike = state.getBikeState().getSelected();
            if (selectedBike != null) {
                this.bike = selectedBike;
                BikeDetailsView view = this.view;
                if (view != null) {
                    view.onBikeUpdated(selectedBike);
                }

            }
        }
    }

    /**
     * The view is stored before subscribing so a state delivered during subscribe can already
     * reach it.
     */
    public final void attachView(BikeDetailsView view) {
        this.view = view;
        subscribe();
    }

    /**
     * Equality uses Intrinsics.areEqual, a null-safe equals; an equal bike is reported at once
     * without touching the store.
     */
    public final void selectBike(Bike bike) {
        if (Intrinsics.areEqual(bike, this.bike)) {
            BikeDetailsView view = this.view;
            if (view != null) {
                view.onBikeUpdated(bike);
            }

        } else {
            // The flag is set before dispatching, so a state delivered during dispatch already
            // finds it set and newState acts on it.
            this.pendingSelection = true;
            AppStore.getAppStore().dispatch(new BikeRemovedEvent(bike));
        }
    }

    // Selects the whole app state; the filter treats states as equal while the bike is loading or its state is unchanged.
    static final class StateSelector extends Lambda<Subscription<AppState>> implements Function1<Subscription<AppState>, Subscription<AppState>> {
        public static final StateSelector INSTANCE = new StateSelector();

        StateSelector() {
            super(1);
        }

        @Override
        public final Subscription<AppState> invoke(Subscription<AppState> it) {
            // Selecting with the identity mapper keeps the full AppState; skipRepeats drops a new
            // state whenever StateChangeFilter returns true.
            return it.select(IdentityMapper.INSTANCE).skipRepeats(StateChangeFilter.INSTANCE);
        }

        static final class IdentityMapper extends Lambda implements Function1 {
            public static final IdentityMapper INSTANCE = new IdentityMapper();

            IdentityMapper() {
                super(1);
            }

            public final AppState identity(AppState it) {
                return it;
            }

            @Override
            public Object invoke(Object state) {
                AppState appState = (AppState) state;
                identity(appState);
                return appState;
            }
        }

        static final class StateChangeFilter extends Lambda implements Function2 {
            public static final StateChangeFilter INSTANCE = new StateChangeFilter();

            StateChangeFilter() {
                super(2);
            }

            /**
             * Returns true, meaning skip, when the new bike state is loading or equals the old
             * one; a state that only changes user state is therefore dropped too.
             */
            public final boolean isEquivalent(AppState oldState, AppState newState) {
                return newState.getBikeState().isLoading() || newState.getBikeState().isLoading()
                        || Intrinsics.areEqual(oldState.getBikeState(), newState.getBikeState()) && Intrinsics.areEqual(oldState.getBikeState(), newState.getBikeState());
            }

            @Override
            public Object invoke(Object oldState, Object newState) {
                return isEquivalent((AppState) oldState, (AppState) newState);
            }
        }
    }
}
