/*
 * Forwards the selected bike from the app store to a BikeCustomiseView. bindView stores the view
 * and subscribes with StateSelector, which passes the whole AppState through but drops a new state
 * while its bike state is loading or equal to the previous one. newState then calls updateBike
 * only when the bike state reports loaded. onViewAttached does nothing, so bindView is what starts
 * the flow.
 */
package com.privalio.bike.presenter3;

import com.privalio.base.MvpPresenter;
import com.privalio.bike.view2.BikeCustomiseView;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;
import kotlin.jvm.functions.Function1;

public final class BikeCustomiseImagePresenter extends MvpPresenter<BikeCustomiseView> implements StoreSubscriber<AppState> {
    @Override
    protected void onViewAttached() {
    }

    /**
     * Runs for each state that passes StateSelector; the selected bike is passed to updateBike as
     * returned, with no null check.
     */
    @Override
    public void newState(AppState state) {
        if (state.getBikeState().isLoaded()) {
            BikeCustomiseView view = this.view;
            if (view != null) {
                view.updateBike(state.getBikeState().getSelected());
            }
        }
    }

    /**
     * The view is stored before subscribing so a state delivered during subscribe can already
     * reach it.
     */
    public void bindView(BikeCustomiseView view) {
        this.view = view;
        subscribe();
    }

    public final void subscribe() {
        AppStore.getAppStore().subscribe(this, StateSelector.INSTANCE);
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
             * Returns true, meaning skip, when the new bike state is loading or equals the old one
             * by equals; only the new state's loading flag counts. Example: old loaded and new
             * loading gives true, while old loading and new loaded with different content gives
             * false, so that state is delivered.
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
