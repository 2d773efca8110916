/*
 * Presents the bike options screen from the app store. onViewAttached uses the subscription
 * product types to work out whether there is an active connectivity product and an active
 * insurance with casco coverage, then shows a summary for the selected bike. attach stores the
 * view and subscribes to the friend list state. newState then runs a two-step count after
 * onAddBike: once pending requests are loaded it records how many there are and dispatches a
 * friends load, and once that load finishes it adds the invites and shows the total. detach
 * unsubscribes before releasing the view.
 */
package com.privalio.settings.options;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;
import com.privalio.ctkit.sdk.data.Insurance;
import com.privalio.registration.enums.ProductType;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.FriendsLoadAction;
import com.privalio.actions.BikeUpdatedAction;
import com.privalio.state2.FriendListState;
import com.privalio.settings.contract.OptionsView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

public final class OptionsPresenter extends MvpPresenter<OptionsView> implements StoreSubscriber<FriendListState> {
    /**
     * The bike list and the selected bike are read once, in the constructor; later store changes
     * do not update them here.
     */
    private List<Bike> bikes;
    private Bike bike;
    private BikeFeatures features;
    /**
     * onAddBike sets this flag and it is cleared when pending requests arrive; awaitingAddedCount
     * then stays set until the invites arrive.
     */
    private boolean addRequested;
    private boolean awaitingAddedCount;
    private int addedCount;

    public OptionsPresenter() {
        this.bikes = ((AppState) AppStore.getAppStore().getState()).getBikeState().getList();
        this.bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getSelected();
        // No view is attached yet at this point, so showSummary is skipped and this call only
        // caches the features.
        this.onViewAttached();
    }

    private final void subscribe() {
        AppStore.getAppStore().subscribe(this, OptionsPresenter.BikeStateSource.INSTANCE);
    }

    @Override
    public void detach() {
        AppStore.getAppStore().unsubscribe(this);
        super.detach();
    }

    @Override
    protected void onViewAttached() {
        BikeFeatures currentFeatures = ((AppState) AppStore.getAppStore().getState()).getBikeFeaturesState().getBikeFeatures();
        // A null features value keeps whatever was cached before, so the summary's data is not
        // cleared.
        if (currentFeatures != null) {
            this.features = currentFeatures;
        }

        Iterable<CTProductTypeModel> products = ((AppState) AppStore.getAppStore().getState()).getBikeSubscriptionState().getProductTypes();
        List<CTProductTypeModel> activeProducts = new ArrayList<>();
        for (CTProductTypeModel product : products) {
            // Only products whose active flag is exactly true count; false and null are both
            // dropped.
            if (Intrinsics.areEqual(product.getActive(), Boolean.TRUE)) {
                activeProducts.add(product);
            }
        }

        Collection<CTProductTypeModel> connectivityProducts = new ArrayList<>();
        for (CTProductTypeModel product : activeProducts) {
            if (product.getProductType() == ProductType.CONNECTIVITY) {
                connectivityProducts.add(product);
            }
        }

        // Example: an active CONNECTIVITY product and an inactive INSURANCE product give
        // hasConnectivity true and hasInsurance false.
        boolean hasConnectivity = !connectivityProducts.isEmpty();
        products = ((AppState) AppStore.getAppStore().getState()).getBikeSubscriptionState().getProductTypes();
        List<CTProductTypeModel> activeInsuranceCandidates = new ArrayList<>();
        for (CTProductTypeModel product : products) {
            if (Intrinsics.areEqual(product.getActive(), Boolean.TRUE)) {
                activeInsuranceCandidates.add(product);
            }
        }

        List<CTProductTypeModel> insuranceProducts = new ArrayList<>();
        for (CTProductTypeModel product : activeInsuranceCandidates) {
            if (product.getProductType() == ProductType.INSURANCE) {
                insuranceProducts.add(product);
            }
        }

        Collection<CTProductTypeModel> cascoProducts = new ArrayList<>();
        for (CTProductTypeModel product : insuranceProducts) {
            Insurance insurance = product.getInsurance();
            // An insurance product counts only when it has casco coverage; one with no Insurance
            // object is skipped.
            if (insurance != null && insurance.getCascoCoverage()) {
                cascoProducts.add(product);
            }
        }

        boolean hasInsurance = !cascoProducts.isEmpty();
        Bike currentBike = this.bike;
        // The summary needs a selected bike, cached features and an attached view; if any of them
        // is missing, nothing is shown.
        if (currentBike != null) {
            BikeFeatures currentBikeFeatures = this.features;
            if (currentBikeFeatures != null) {
                OptionsView optionsView = this.view;
                if (optionsView != null) {
                    optionsView.showSummary(hasConnectivity, hasInsurance, currentBike, this.bikes.size(), currentBikeFeatures);
                }
            }
        }
    }

    public final void onAddBike() {
        // Without a selected bike, nothing is dispatched and no count is started.
        Bike currentBike = this.bike;
        if (currentBike != null) {
            this.addRequested = true;
            AppStore.getAppStore().dispatch(new BikeUpdatedAction(currentBike));
        }

    }

    @Override
    public void newState(FriendListState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // States that arrive while friends or pending requests are still loading are ignored.
        if (!state.getLoading() && !state.getLoadingPendingRequest()) {
            // Pending requests are in: remember their count, then load the invites and add those.
            if (state.getLoadedPendingRequest() && this.addRequested) {
                Bike currentBike = this.bike;
                if (currentBike != null) {
                    this.addRequested = false;
                    this.awaitingAddedCount = true;
                    // The count is assigned here, not added to, so each add request starts a fresh
                    // count. Example: 2 pending requests followed by 3 invites give a shown count
                    // of 5.
                    this.addedCount = state.getPendingRequests().size();
                    AppStore.getAppStore().dispatch(new FriendsLoadAction(currentBike));
                }
            } else if (state.getLoaded() && this.awaitingAddedCount) {
                this.awaitingAddedCount = false;
                this.addedCount += state.getInvites().size();
                OptionsView optionsView = this.view;
                if (optionsView != null) {
                    optionsView.showAddedCount(this.addedCount);
                }
            }

        }
    }

    public void attach(OptionsView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.attachView(view);
        // Subscribing after attachView lets state updates reach the view.
        this.subscribe();
    }

    static final class BikeStateSource extends Lambda<Subscription<FriendListState>> implements Function1<Subscription<AppState>, Subscription<FriendListState>> {
        public static final OptionsPresenter.BikeStateSource INSTANCE = new OptionsPresenter.BikeStateSource();

        BikeStateSource() {
            super(1);
        }

        @Override
        public final Subscription<FriendListState> invoke(Subscription<AppState> appState) {
            Intrinsics.checkNotNullParameter(appState, "appState");
            // Passes on only the friend list part of the app state and drops any state equal to
            // the one before it.
            return appState
                .select(OptionsPresenter.BikeStateSource.BikeStateSelector.INSTANCE)
                .skipRepeats(OptionsPresenter.BikeStateSource.BikeStateComparator.INSTANCE);
        }

        static final class BikeStateSelector extends Lambda<FriendListState> implements Function1<AppState, FriendListState> {
            public static final OptionsPresenter.BikeStateSource.BikeStateSelector INSTANCE = new OptionsPresenter.BikeStateSource.BikeStateSelector();

            BikeStateSelector() {
                super(1);
            }

            @Override
            public final FriendListState invoke(AppState it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return it.getFriendListState();
            }
        }

        static final class BikeStateComparator extends Lambda implements Function2 {
            public static final OptionsPresenter.BikeStateSource.BikeStateComparator INSTANCE = new OptionsPresenter.BikeStateSource.BikeStateComparator();

            BikeStateComparator() {
                super(2);
            }

            public final boolean areStatesEqual(FriendListState oldState, FriendListState newState) {
                Intrinsics.checkNotNullParameter(oldState, "oldState");
                Intrinsics.checkNotNullParameter(newState, "newState");
                // States are compared with equals, so a state with equal contents counts as a
                // repeat.
                return Intrinsics.areEqual(oldState, newState);
            }

            @Override
            public Object invoke(Object first, Object second) {
                return areStatesEqual((FriendListState) first, (FriendListState) second);
            }
        }
    }
}
