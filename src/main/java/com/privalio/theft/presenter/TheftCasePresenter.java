/*
 * Shows the theft case of the bike selected in the app store when the presenter is built. The
 * constructor snapshots the selected bike and, if there is one, fetches its first theft case. The
 * case is cached and pushed through onViewAttached together with the bike name shortened by
 * AppUtils.truncateWithEllipsis with a limit of 50. bindView attaches the view and subscribes to
 * the bike sub-state. newState reacts only to a bike-state error, by showing the loading state.
 */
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;
import timber.log.Timber;

public final class TheftCasePresenter extends MvpPresenter<TheftCaseCallback>
        implements StoreSubscriber<BikeState> {

    /**
     * Final snapshot taken at construction. getBike returns it, and it does not follow later
     * selection changes.
     */
    private final Bike bike;
    private TheftCase theftCase;

    public TheftCasePresenter() {
        this.bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getSelected();

        // With no selected bike nothing is fetched, and onViewAttached never shows a case.
        if (bike != null) {
            loadTheftCase(bike.getId());
        }
    }

    private final void loadTheftCase(final int bikeId) {

        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            // The fetch starts only if the base composite exists. Delivery moves to the main
            // thread, and no subscribeOn is set here.
            disposables.add(
                    new TheftCaseService()
                            .fetchFirstWithBikeId(bikeId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new Consumer<TheftCase>() {
                                        @Override
                                        public final void accept(TheftCase it) {
                                            // Caches the case before pushing it, so a later
                                            // onViewAttached call can redraw it.
                                            TheftCasePresenter.this.theftCase = it;
                                            TheftCasePresenter.this.onViewAttached();
                                        }
                                    },
                                    new Consumer<Throwable>() {
                                        @Override
                                        public final void accept(Throwable s) {
                                            // A failed fetch is logged and the view is put into
                                            // its loading state, not an error state.
                                            Timber.e(s, "Failed to fetch theft case");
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
                .subscribe(
                        this,
                        TheftCaseStateSelector.instance);
    }

    @Override
    public void detach() {
        super.detach();
        AppStore.getAppStore().unsubscribe(this);
    }

    @Override
    protected void onViewAttached() {
        // The name is computed even when bike is null, in which case null goes to the truncation
        // helper. The result is used only when both the bike and the case exist.
        AppUtils instance = AppUtils.INSTANCE;
        Bike currentBike = this.bike;
        String bikeName = instance.truncateWithEllipsis(currentBike != null ? currentBike.getName() : null, 50);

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

    @Override
    public void newState(BikeState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Only an error in the bike state has an effect here; loaded lists and selection changes
        // are ignored.
        if (state.getError() != null) {
            TheftCaseCallback callback = this.view;
            if (callback != null) {
                callback.showLoading();
            }
        }
    }


    public void bindView(TheftCaseCallback view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Attached before subscribing so a state carrying an error can reach the view.
        super.attachView(view);
        this.subscribeToStore();
    }

    static final class TheftCaseStateSelector extends Lambda<Subscription<BikeState>>
            implements Function1<Subscription<AppState>, Subscription<BikeState>> {
        public static final TheftCaseStateSelector instance = new TheftCaseStateSelector();

        TheftCaseStateSelector() {
            super(1);
        }

        @Override
        public final Subscription<BikeState> invoke(Subscription<AppState> appState) {
            Intrinsics.checkNotNullParameter(appState, "appState");
            // Selects the bike sub-state and skips any update equal to the previous one, so an
            // unchanged error state does not trigger showLoading again.
            return appState.select(StateToAppStateFunction.instance).skipRepeats(StateEqualityFunction.instance);
        }
    }

    static final class StateToAppStateFunction extends Lambda<BikeState>
            implements Function1<AppState, BikeState> {
        public static final StateToAppStateFunction instance = new StateToAppStateFunction();

        StateToAppStateFunction() {
            super(1);
        }

        @Override
        public final BikeState invoke(AppState it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return it.getBikeState();
        }
    }

    static final class StateEqualityFunction extends Lambda implements Function2 {
        public static final StateEqualityFunction instance = new StateEqualityFunction();

        StateEqualityFunction() {
            super(2);
        }

        /**
         * Two bike states count as repeats when Intrinsics.areEqual says so, after both arguments
         * pass the null checks.
         */
        public final boolean statesEqual(BikeState oldState, BikeState newState) {
            Intrinsics.checkNotNullParameter(oldState, "oldState");
            Intrinsics.checkNotNullParameter(newState, "newState");
            return Intrinsics.areEqual(oldState, newState);
        }

        @Override
        public Object invoke(Object o, Object o1) {
            return statesEqual((BikeState) o, (BikeState) o1);
        }
    }
}
