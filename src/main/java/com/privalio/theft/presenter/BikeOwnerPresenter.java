/*
 * Shows the owner of one bike by pairing the signed-in user with the bike whose id matches the
 * constructor argument, both taken from the app store. bindView attaches the view and then
 * subscribes, and detach unsubscribes after the base detach. Each update that passes the selector
 * reaches newState, which caches a non-null user and a matching bike. Whenever either is cached,
 * onViewAttached pushes the pair to the view once both exist.
 */
package com.privalio.theft.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.recovery.contracts.BikeOwnerView;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

public final class BikeOwnerPresenter extends MvpPresenter<BikeOwnerView> implements StoreSubscriber<AppState> {
    /**
     * A null id matches no bike, so a loaded, non-empty list leaves the update ignored.
     */
    private final Integer bikeId;
    /**
     * Last non-null user seen in the store. A later state with no user keeps this value rather
     * than clearing it.
     */
    private User user;
    /**
     * Set only from a loaded, non-empty list with exactly one match, and stays null until then.
     */
    private Bike bike;

    public BikeOwnerPresenter(Integer bikeId) {
        this.bikeId = bikeId;
    }

    private final void subscribeToStore() {
        AppStore.getAppStore().subscribe(this, BikeOwnerPresenter.OwnerStateSelector.INSTANCE);
    }

    @Override
    public void detach() {
        super.detach();
        AppStore.getAppStore().unsubscribe(this);
    }

    @Override
    protected void onViewAttached() {
        // Pushes details only when the user, the bike and the view are all present, so an early
        // call simply returns and a later call fills the view.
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
    public void newState(AppState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        User newUser = state.getUserState().getUser();
        if (newUser != null) {
            this.user = newUser;
            // Pushes before the bike check below, so one update can reach showOwnerDetails twice:
            // once here and again after a bike match.
            this.onViewAttached();
        }

        // At most one bike may match bikeId. No match leaves the update ignored, and a
        // duplicate throws IllegalArgumentException.
        if (state.getBikeState().isLoaded() && !state.getBikeState().getList().isEmpty()) {
            Iterable<Bike> bikeList = state.getBikeState().getList();
            Bike single = null;
            boolean found = false;
            // Scans the whole list even after a match so a duplicate is caught. With ids 3, 7, 3
            // and bikeId 3, the second 3 throws; with bikeId 5 the method returns and the cached
            // bike stays as it was.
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

            // Returning here keeps any user cached above; only the bike is left unchanged.
            if (!found) {
                return;
            }

            this.bike = single;
            this.onViewAttached();
        }
    }

    public void bindView(BikeOwnerView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Attaching before subscribing means any state handed to newState already finds the view
        // set.
        super.attachView(view);
        this.subscribeToStore();
    }

    static final class OwnerStateSelector extends Lambda<Subscription<AppState>>
            implements Function1<Subscription<AppState>, Subscription<AppState>> {
        public static final OwnerStateSelector INSTANCE = new OwnerStateSelector();

        OwnerStateSelector() {
            super(1);
        }

        @Override
        public final Subscription<AppState> invoke(Subscription<AppState> appState) {
            Intrinsics.checkNotNullParameter(appState, "appState");
            // Passes the state through unchanged and skips updates whose bike and user sub-states
            // both equal the previous ones, so changes elsewhere in AppState never reach newState.
            return appState.select(BikeOwnerPresenter.OwnerStateSelector.IdentityFunction.INSTANCE).skipRepeats(BikeOwnerPresenter.OwnerStateSelector.OwnerStateEqualityFunction.INSTANCE);
        }

        static final class IdentityFunction extends Lambda implements Function1 {
            public static final IdentityFunction INSTANCE = new IdentityFunction();

            IdentityFunction() {
                super(1);
            }

            /**
             * Rejects a null argument and returns it unchanged; invoke calls this only for the
             * check and returns the same object.
             */
            public final AppState identity(AppState it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return it;
            }

            @Override
            public Object invoke(Object o) {
                AppState state = (AppState) o;
                identity(state);
                return state;
            }
        }

        // States count as equal when both the bike state and the user state are equal.
        static final class OwnerStateEqualityFunction extends Lambda implements Function2 {
            public static final OwnerStateEqualityFunction INSTANCE = new OwnerStateEqualityFunction();

            OwnerStateEqualityFunction() {
                super(2);
            }

            public final boolean statesEqual(AppState oldState, AppState newState) {
                Intrinsics.checkNotNullParameter(oldState, "oldState");
                Intrinsics.checkNotNullParameter(newState, "newState");
                return Intrinsics.areEqual(oldState.getBikeState(), newState.getBikeState()) && Intrinsics.areEqual(oldState.getUserState(), newState.getUserState());
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return statesEqual((AppState) o, (AppState) o1);
            }
        }
    }
}
