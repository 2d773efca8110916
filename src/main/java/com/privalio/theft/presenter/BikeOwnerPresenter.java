package com.privalio.theft.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.recovery.contracts.BikeOwnerView;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import java.util.NoSuchElementException;
import kotlin.y.b.p;
import kotlin.y.c.l_2;
import kotlin.y.c.m_2;

public final class BikeOwnerPresenter extends MvpPresenter<BikeOwnerView> implements l.b.e_2<AppState> {
    /**
     * A null id matches no bike. Once a loaded, non-empty list arrives, that case ends in
     * NoSuchElementException.
     */
    private final Integer bikeId;
    private User user;
    private Bike bike;

    public BikeOwnerPresenter(Integer bikeId) {
        this.bikeId = bikeId;
    }

    private final void subscribeToStore() {
        AppStore.getAppStore().g(this, BikeOwnerPresenter.OwnerStateSelector.INSTANCE);
    }

    @Override
    public void detach() {
        super.detach();
        AppStore.getAppStore().h(this);
    }

    /**
     * Owner details are shown only once a user, a bike and a view are all present.
     */
    @Override
    protected void onViewAttached() {
        User currentUser = this.user;
        if (currentUser != null) {
            Bike currentBike = this.bike;
            if (currentBike != null) {
                BikeOwnerView ownerView = this.view;
                if (ownerView != null) {
                    ownerView.showOwnerDetails(currentBike, currentUser);
                }
            }
        }

    }

    @Override
    public void a(AppState state) {
        l_2.e(state, "state");
        // Only a non-null user replaces the stored one, so a null user in a later state keeps the
        // previous user.
        User newUser = state.getUserState().getUser();
        if (newUser != null) {
            this.user = newUser;
            this.onViewAttached();
        }

        // Exactly one bike must match bikeId. No match throws NoSuchElementException, and a
        // duplicate throws IllegalArgumentException.
        if (state.getBikeState().isLoaded() && !state.getBikeState().getList().isEmpty()) {
            Iterable<Bike> bikeList = state.getBikeState().getList();
            Bike single = null;
            boolean found = false;
            for (Bike candidate : bikeList) {
                int id = candidate.getId();
                Integer wantedId = this.bikeId;
                if (wantedId != null && id == wantedId.intValue()) {
                    if (found) {
                        throw new IllegalArgumentException("Collection contains more than one matching element.");
                    }
                    found = true;
                    single = candidate;
                }
            }

            if (!found) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }

            this.bike = single;
            this.onViewAttached();
        }
    }

    public void bindView(BikeOwnerView view) {
        l_2.e(view, "view");
        super.attachView(view);
        this.subscribeToStore();
    }

    /**
     * The selector keeps the whole AppState, so updates carry both the user and the bike state.
     * OwnerStateEqualityFunction compares only those two parts.
     */
    static final class OwnerStateSelector extends m_2<l.b.f_2<AppState>>
            implements kotlin.y.b.l_2<l.b.f_2<AppState>, l.b.f_2<AppState>> {
        public static final OwnerStateSelector INSTANCE = new OwnerStateSelector();

        OwnerStateSelector() {
            super(1);
        }

        @Override
        public final l.b.f_2<AppState> invoke(l.b.f_2<AppState> appState) {
            l_2.e(appState, "appState");
            return appState.d(BikeOwnerPresenter.OwnerStateSelector.IdentityFunction.INSTANCE).f(BikeOwnerPresenter.OwnerStateSelector.OwnerStateEqualityFunction.INSTANCE);
        }

        static final class IdentityFunction extends m_2 implements kotlin.y.b.l_2 {
            public static final IdentityFunction INSTANCE = new IdentityFunction();

            IdentityFunction() {
                super(1);
            }

            public final AppState identity(AppState it) {
                l_2.e(it, "it");
                return it;
            }

            @Override
            public Object invoke(Object o) {
                AppState state = (AppState) o;
                // The same state object is returned unchanged.
                identity(state);
                return state;
            }
        }

        // States count as equal when both the bike state and the user state are equal.
        static final class OwnerStateEqualityFunction extends m_2 implements p {
            public static final OwnerStateEqualityFunction INSTANCE = new OwnerStateEqualityFunction();

            OwnerStateEqualityFunction() {
                super(2);
            }

            public final boolean statesEqual(AppState oldState, AppState newState) {
                l_2.e(oldState, "oldState");
                l_2.e(newState, "newState");
                return l_2.a(oldState.getBikeState(), newState.getBikeState()) && l_2.a(oldState.getUserState(), newState.getUserState());
            }

            @Override
            public Object k(Object o, Object o1) {
                return statesEqual((AppState) o, (AppState) o1);
            }
        }
    }
}
