package com.privalio.theft.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.bike.service.TheftCaseService;
import com.privalio.recovery.contracts.TheftCaseCallback;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.state2.BikeState;
import com.privalio.util.AppUtils;
import kotlin.y.b.p;
import kotlin.y.c.l_2;
import kotlin.y.c.m_2;

public final class TheftCasePresenter extends MvpPresenter<TheftCaseCallback>
        implements l.b.e_2<BikeState> {

    private final Bike bike;
    private TheftCase theftCase;

    public TheftCasePresenter() {
        // The bike is read once from the store's current state at construction; the field is
        // final, so a later change of selection does not reach this presenter.
        this.bike = ((AppState) AppStore.getAppStore().e()).getBikeState().getSelected();

        // With no selected bike nothing is fetched, and onViewAttached never shows a case.
        if (bike != null) {
            loadTheftCase(bike.getId());
        }
    }

    /**
     * The fetch is only built and subscribed when the disposables collection exists; if it is
     * null, no request is made and no error is reported.
     */
    private final void loadTheftCase(final int bikeId) {

        g.a.c0.b disposables = this.disposables;
        if (disposables != null) {
            disposables.b(
                    new TheftCaseService()
                            .fetchFirstWithBikeId(bikeId)
                            .y(g.a.b0.b.a.a())
                            .z(
                                    new g.a.d0.g_2<TheftCase>() {
                                        @Override
                                        public final void b(TheftCase it) {
                                            // Storing the case first and then re-running
                                            // onViewAttached lets a view that is already attached
                                            // get the result as soon as it arrives.
                                            TheftCasePresenter.this.theftCase = it;
                                            TheftCasePresenter.this.onViewAttached();
                                        }
                                    },
                                    new g.a.d0.g_2<Throwable>() {
                                        @Override
                                        public final void b(Throwable s) {
                                            TheftCaseCallback callback = TheftCasePresenter.this.view;

                                            if (callback != null) {
                                                callback.showLoading();
                                            }
                                        }
                                    }));
        }
    }

    private final void subscribeToStore() {
        AppStore.getAppStore()
                .g(
                        this,
                        TheftCaseStateSelector.instance);
    }

    @Override
    public void detach() {
        super.detach();
        // Pairs with subscribeToStore, which registers this same instance with the store.
        AppStore.getAppStore().h(this);
    }

    @Override
    protected void onViewAttached() {
        AppUtils instance = AppUtils.instance;
        Bike currentBike = this.bike;
        // A null bike passes a null name here. The name is cut to at most 50 characters by
        // truncateWithEllipsis.
        String bikeName = instance.truncateWithEllipsis(currentBike != null ? currentBike.getName() : null, 50);

        // The case is shown only when a bike, a loaded case and a view are all present. Otherwise
        // the call does nothing.
        if(this.bike != null) {
            TheftCase currentCase = this.theftCase;
            if (currentCase != null) {
                TheftCaseCallback callback = this.view;
                if (callback != null) {
                    callback.showTheftCase(currentCase, bikeName);
                }
            }
        }
    }

    public final Bike getBike() {
        return this.bike;
    }

    /**
     * Store updates only matter when they carry an error; any other bike state change leaves the
     * shown case as it is.
     */
    @Override
    public void a(BikeState state) {
        l_2.e(state, "state");
        if (state.getError() != null) {
            TheftCaseCallback callback = this.view;
            if (callback != null) {
                callback.showLoading();
            }
        }
    }


    /**
     * The view is set before the store registration, so any state delivered during registration
     * already finds a view.
     */
    public void bindView(TheftCaseCallback view) {
        l_2.e(view, "view");
        super.attachView(view);
        this.subscribeToStore();
    }

    /**
     * Builds the store selection from StateToAppStateFunction, which picks the bike state out of
     * the app state, and StateEqualityFunction.
     */
    static final class TheftCaseStateSelector extends m_2<l.b.f_2<BikeState>>
            implements kotlin.y.b.l_2<l.b.f_2<AppState>, l.b.f_2<BikeState>> {
        public static final TheftCaseStateSelector instance = new TheftCaseStateSelector();

        TheftCaseStateSelector() {
            super(1);
        }

        @Override
        public final l.b.f_2<BikeState> invoke(l.b.f_2<AppState> appState) {
            l_2.e(appState, "appState");
            return appState.d(StateToAppStateFunction.instance).f(StateEqualityFunction.instance);
        }
    }

    static final class StateToAppStateFunction extends m_2<BikeState>
            implements kotlin.y.b.l_2<AppState, BikeState> {
        public static final StateToAppStateFunction instance = new StateToAppStateFunction();

        StateToAppStateFunction() {
            super(1);
        }

        @Override
        public final BikeState invoke(AppState it) {
            l_2.e(it, "it");
            return it.getBikeState();
        }
    }

    static final class StateEqualityFunction extends m_2 implements p {
        public static final StateEqualityFunction instance = new StateEqualityFunction();

        StateEqualityFunction() {
            super(2);
        }

        /**
         * Compares the whole BikeState objects. No single field is compared.
         */
        public final boolean statesEqual(BikeState oldState, BikeState newState) {
            l_2.e(oldState, "oldState");
            l_2.e(newState, "newState");
            return l_2.a(oldState, newState);
        }

        @Override
        public Object k(Object o, Object o1) {
            // The casts throw ClassCastException if anything other than BikeState values is
            // passed.
            return statesEqual((BikeState) o, (BikeState) o1);
        }
    }
}
