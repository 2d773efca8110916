package com.privalio.bike.presenter3;

import com.privalio.base.MvpPresenter;
import com.privalio.bike.view2.BikeCustomiseView;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;

import kotlin.y.b.p;
import kotlin.y.c.l_2;
import kotlin.y.c.m_2;

import l.b.e_2;
import l.b.f_2;

/**
 * Receives app state from the store and hands the bike to the attached view, but only once bike
 * state reports it as loaded.
 */
public final class BikeCustomiseImagePresenter extends MvpPresenter<BikeCustomiseView> implements e_2<AppState> {
    @Override
    protected void onViewAttached() {
    }

    @Override
    public void a(AppState state) {
        // States where the bike is not loaded yet are skipped, so the view is never given a bike
        // while it is still loading.
        if (state.getBikeState().isLoaded()) {
            BikeCustomiseView view = this.view;
            // The view can be unset if a state arrives before bindView or after the view is
            // cleared. In that case the update is dropped.
            if (view != null) {
                view.updateBike(state.getBikeState().getBike());
            }
        }
    }

    /**
     * The view is stored before subscribing. If the store delivers a state during subscribe, the
     * view is already there to receive it.
     */
    public void bindView(BikeCustomiseView view) {
        this.view = view;
        subscribe();
    }

    public final void subscribe() {
        AppStore.getAppStore().subscribe(this, StateSelector.INSTANCE);
    }

    // Selects the whole app state; the filter treats states as equal while the bike is loading or its state is unchanged.
    static final class StateSelector extends m_2<f_2<AppState>> implements kotlin.y.b.l_2<f_2<AppState>, f_2<AppState>> {
        public static final StateSelector INSTANCE = new StateSelector();

        StateSelector() {
            super(1);
        }

        @Override
        public final f_2<AppState> invoke(f_2<AppState> it) {
            return it.d(IdentityMapper.INSTANCE).f(StateChangeFilter.INSTANCE);
        }

        static final class IdentityMapper extends m_2 implements kotlin.y.b.l_2 {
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

        static final class StateChangeFilter extends m_2 implements p {
            public static final StateChangeFilter INSTANCE = new StateChangeFilter();

            StateChangeFilter() {
                super(2);
            }

            /**
             * Only newState's loading flag is checked. An old state that was loading does not by
             * itself hold back the new one.
             */
            public final boolean isEquivalent(AppState oldState, AppState newState) {
                return newState.getBikeState().isLoading() || newState.getBikeState().isLoading()
                        || l_2.a(oldState.getBikeState(), newState.getBikeState()) && l_2.a(oldState.getBikeState(), newState.getBikeState());
            }

            @Override
            public Object k(Object oldState, Object newState) {
                return isEquivalent((AppState) oldState, (AppState) newState);
            }
        }
    }
}
