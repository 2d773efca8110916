/*
 * Drives the troubleshooting screen. It relays item lists, per-source check statuses and the check
 * result from the checker's streams to the view, and it follows the selected dealer through the
 * store. attach subscribes to the store; startTroubleshooting shows initial statuses, then binds
 * the three streams and starts the checks unless a locked digital lock stops it. The result, the
 * link-dealer flag and the dealer decide which help screen opens. detach disposes this presenter's
 * and the checker's containers and leaves the store.
 */
package com.privalio.troubleshooting.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.component.troubleshooting.service.model.TroubleshootingItemModel;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTBikeStateModel;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.features.BikeDashboardFeature;
import com.privalio.features.FeatureManager;
import com.privalio.troubleshooting.check.TroubleshootingChecker;
import com.privalio.troubleshooting.model.type.CheckState;
import com.privalio.troubleshooting.model.type.HelpAction;
import com.privalio.troubleshooting.model.type.ItemSource;
import com.privalio.troubleshooting.view.TroubleshootingView;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.CountEvent;
import com.privalio.state2.DealerListState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.rekotlin.StoreSubscriber;

public final class TroubleshootingPresenter extends MvpPresenter<TroubleshootingView> implements StoreSubscriber<DealerListState> {
    private final BikeFeatures bikeFeatures;
    /**
     * Stays null until the first bindStreams, and each later bind replaces it with a fresh
     * container.
     */
    private CompositeDisposable disposables2;
    private final TroubleshootingChecker troubleshootingService;
    private final CTBikeStateModel bikeState;
    /**
     * Set from the last loaded dealer list state. When it is null, hasDealer is false and the help
     * choice becomes FindDealer or Faq.
     */
    private Dealer dealer;
    /**
     * Starts at 0, so the constructor dispatches CountEvent(1). After that, newState overwrites it
     * with the dealer list page number.
     */
    private int attempts;
    private final Bike bike;

    @Override // com.privalio.base.MvpPresenter
    protected void onViewAttached() {
    }

    // Bits 2, 4 and 8 of the mask take the bike state, features and bike from the store.
    public TroubleshootingPresenter(TroubleshootingChecker troubleshootingChecker, CTBikeStateModel cTBikeStateModel, BikeFeatures bikeFeatures, Bike bike, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 reads the bike state and features from the current store state but keeps
        // the bike that was passed in. mask 0 uses all three arguments, and marker is not read.
        this(troubleshootingChecker, (mask & 2) != 0 ? ((AppState) AppStore.getAppStore().getState()).getBikeStateState().getStateModel() : cTBikeStateModel, (mask & 4) != 0 ? ((AppState) AppStore.getAppStore().getState()).getBikeFeaturesState().getBikeFeatures() : bikeFeatures, (mask & 8) != 0 ? ((AppState) AppStore.getAppStore().getState()).getBikeState().getBike() : bike);
    }

    public TroubleshootingPresenter(TroubleshootingChecker troubleshootingService, CTBikeStateModel cTBikeStateModel, BikeFeatures bikeFeatures, Bike bike) {
        this.troubleshootingService = troubleshootingService;
        this.bikeState = cTBikeStateModel;
        this.bikeFeatures = bikeFeatures;
        this.bike = bike;
        incrementAttempts();
    }

    private final void disposeSubscriptions() {
        CompositeDisposable disposables = this.disposables2;
        if (disposables != null) {
            disposables.dispose();
        }
        // Whatever the checker holds in its own container is disposed as well, not only this
        // presenter's subscriptions.
        CompositeDisposable serviceDisposables = this.troubleshootingService.getDisposables();
        if (serviceDisposables != null) {
            serviceDisposables.dispose();
        }
    }

    private final void incrementAttempts() {
        // attempts itself is left unchanged; only the event carries the incremented value, so two
        // calls with no newState between them send the same count.
        AppStore.getAppStore().dispatch(new CountEvent(this.attempts + 1));
    }

    private final boolean hasDealer() {
        return this.dealer != null;
    }

    // Bit 1 of the mask makes z default to false.
    public static void startTroubleshootingWithDefaults(TroubleshootingPresenter troubleshootingPresenter, boolean z, int mask, Object obj) {
        if ((mask & 1) != 0) {
            z = false;
        }
        troubleshootingPresenter.startTroubleshooting(z);
    }

    private final void subscribeToStore() {
        AppStore.getAppStore().subscribe(this, StateMapper.INSTANCE);
    }

    private final void subscribeToActionState() {
        // If either Boolean in the result pair is true, the view opens the Errors help. Only when
        // both are false does the dealer choice apply.
        // Subscribed at once, not on io: the result is published once, and a later subscriber misses it.
        Disposable subscribe = this.troubleshootingService.getResultSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Pair<Boolean, Boolean>>() {
            @Override // Consumer
            public final void accept(Pair<Boolean, Boolean> result) {
                boolean z;
                TroubleshootingView view;
                HelpAction helpAction;
                BikeDashboardFeature bikeDashboard;
                FeatureManager companion = FeatureManager.getInstance();
                // The link-dealer flag counts as false when the feature manager or its bike
                // dashboard feature is missing.
                if (companion == null || (bikeDashboard = companion.getBikeDashboard()) == null) {
                    z = false;
                } else {
                    z = bikeDashboard.getLinkDealer();
                }
                if (!((Boolean) result.getFirst()).booleanValue() && !((Boolean) result.getSecond()).booleanValue()) {
                    // Example: a result of (false, false) with the flag true and no dealer opens
                    // FindDealer. With the flag false, the same result opens Faq whatever the
                    // dealer.
                    if (z && TroubleshootingPresenter.this.hasDealer()) {
                        view = TroubleshootingPresenter.this.view;
                        if (view != null) {
                            helpAction = HelpAction.ContactDealer;
                            view.openHelp(helpAction);
                            return;
                        }
                        return;
                    } else if (z && !TroubleshootingPresenter.this.hasDealer()) {
                        view = TroubleshootingPresenter.this.view;
                        if (view != null) {
                            helpAction = HelpAction.FindDealer;
                            view.openHelp(helpAction);
                            return;
                        }
                        return;
                    } else {
                        view = TroubleshootingPresenter.this.view;
                        if (view != null) {
                            helpAction = HelpAction.Faq;
                            view.openHelp(helpAction);
                            return;
                        }
                        return;
                    }
                }
                view = TroubleshootingPresenter.this.view;
                if (view != null) {
                    helpAction = HelpAction.Errors;
                    view.openHelp(helpAction);
                }
            }
        });
        // bindStreams creates the container before it calls the three subscribe methods, so this
        // check passes when they are reached from there.
        CompositeDisposable disposables = this.disposables2;
        if (disposables != null) {
            disposables.add(subscribe);
        }
    }

    private final void subscribeToItems() {
        // Each emitted map is passed whole to showItems. A map that arrives while no view is
        // attached is dropped.
        Disposable subscribe = this.troubleshootingService.getItemsSubject().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HashMap<ItemSource, ArrayList<TroubleshootingItemModel>>>() {
            @Override // Consumer
            public final void accept(HashMap<ItemSource, ArrayList<TroubleshootingItemModel>> items) {
                TroubleshootingView view = TroubleshootingPresenter.this.view;
                if (view != null) {
                    view.showItems(items);
                }
            }
        });
        CompositeDisposable disposables = this.disposables2;
        if (disposables != null) {
            disposables.add(subscribe);
        }
    }

    private final void bindStreams() {
        // A new container is created on each start; the subscriptions of an earlier run end here.
        if (this.disposables2 != null) {
            this.disposables2.dispose();
        }
        this.disposables2 = new CompositeDisposable();
        // The three subscriptions share the new container, so the next bindStreams or detach ends
        // all of them together.
        subscribeToItems();
        subscribeToStates();
        subscribeToActionState();
    }

    private final void subscribeToStates() {
        Disposable subscribe = this.troubleshootingService.getStatusSubject().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HashMap<ItemSource, CheckState>>() {
            @Override // Consumer
            public final void accept(HashMap<ItemSource, CheckState> state) {
                TroubleshootingView view;
                // If any source is NotStarted (before the first checks, or after a reset) loading
                // is shown. This callback still pushes the statuses afterwards.
                if (state.containsValue(CheckState.NotStarted)) {
                    view = TroubleshootingPresenter.this.view;
                    if (view != null) {
                        view.showLoading();
                    }
                }
                view = TroubleshootingPresenter.this.view;
                if (view != null) {
                    view.showStatuses(state);
                }
            }
        });
        CompositeDisposable disposables = this.disposables2;
        if (disposables != null) {
            disposables.add(subscribe);
        }
    }

    @Override // com.privalio.base.MvpPresenter
    public void detach() {
        // After super.detach, the store subscription made in attach is removed, so newState stops
        // updating dealer and attempts.
        super.detach();
        disposeSubscriptions();
        AppStore.getAppStore().unsubscribe(this);
    }

    public final void showBikeName() {
        String name;
        BikeFeatures bikeFeatures = this.bikeFeatures;
        // Only an explicit FALSE from getNonConnected shows the name. Null features, a null flag
        // or TRUE show nothing, and so does a missing bike or name.
        if (Intrinsics.areEqual(bikeFeatures != null ? bikeFeatures.getNonConnected() : null, Boolean.FALSE)) {
            Bike bike = this.bike;
            if (bike == null || (name = bike.getName()) == null) {
                return;
            }
            TroubleshootingView view = this.view;
            if (view != null) {
                view.showMessage(name);
            }
        }
    }

    @Override // StoreSubscriber
    public void newState(DealerListState state) {
        // Only states that have finished loading and are loaded change anything; any other state
        // leaves attempts and dealer as they were.
        if (!state.getLoading()) {
            if (state.getLoaded()) {
                // Example: pageNo 2 with allDealersLoaded false sets attempts to 2 and dispatches
                // CountEvent(3). When all dealers are loaded, no event is sent.
                this.attempts = state.getPageNo();
                if (!state.getAllDealersLoaded()) {
                    incrementAttempts();
                }
                // A null selected dealer clears any dealer kept from an earlier state.
                this.dealer = state.getSelectedDealer();
            }
        }
    }

    public void attach(TroubleshootingView view) {
        super.attachView(view);
        subscribeToStore();
    }

    public final void startTroubleshooting(boolean z) {
        CTBikeStateModel cTBikeStateModel;
        // Device starts as Checking while System and Bike are Queued. These statuses are shown
        // before the lock test, so the view gets them even when the run stops there.
        HashMap<ItemSource, CheckState> statuses = MapsKt.hashMapOf(TuplesKt.to(ItemSource.Device, CheckState.Checking), TuplesKt.to(ItemSource.System, CheckState.Queued), TuplesKt.to(ItemSource.Bike, CheckState.Queued));
        TroubleshootingView view = this.view;
        if (view != null) {
            view.showStatuses(statuses);
        }
        // When z is false and isDigitalLockLocked is exactly TRUE, loading is hidden and no
        // streams are bound and no checks start. When z is true, this test is skipped; a null bike
        // state, a null lock flag or FALSE also lets the run go on.
        if (!z && (cTBikeStateModel = this.bikeState) != null && Intrinsics.areEqual(cTBikeStateModel.isDigitalLockLocked(), Boolean.TRUE)) {
            view = this.view;
            if (view != null) {
                view.hideLoading();
                return;
            }
            return;
        }
        // Streams are bound before startChecks, so the subscriptions exist when the checks start.
        // hideRefreshing is called only on this path.
        bindStreams();
        this.troubleshootingService.startChecks();
        view = this.view;
        if (view != null) {
            view.hideRefreshing();
        }
    }

    public final void refresh() {
        // Only the checker is reset and nothing is rebound. Any updates that follow reach the view
        // through the streams bound by an earlier startTroubleshooting.
        this.troubleshootingService.reset();
    }
}
