/*
 * Shows one bike, picked by id from the store's bike list, together with its bike type looked up
 * by article number. bindView attaches the view and subscribes to the bike sub-state, and detach
 * unsubscribes. On each changed bike state, newState finds the matching bike. It fetches the type
 * the first time and afterwards reuses the cached type to redraw.
 */
package com.privalio.theft.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.bike.service.BikeTypeRepository;
import com.privalio.recovery.contracts.BikeSelectionView;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.state2.BikeState;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;
import timber.log.Timber;

public final class RecoveryPresenter extends MvpPresenter<BikeSelectionView> implements StoreSubscriber<BikeState> {
    private final int bikeId;
    private Bike bike;
    /**
     * Cached after the first successful fetch and not fetched again by newState, so a bike whose
     * article number later changes keeps the old type.
     */
    private BikeType bikeType;


    public RecoveryPresenter(int bikeId) {
        super();
        this.bikeId = bikeId;
    }

    /**
     * Looks up the type by the bike's article number. On success it caches the type and shows it
     * with the current bike; failures are only logged by LogErrorConsumer.
     */
    private final void loadBikeType() {
        BikeTypeRepository repository = new BikeTypeRepository();
        Bike currentBike = this.bike;
        String articleNumber;
        // Placeholder article number when the bike or its article number is missing
        if (currentBike == null || (articleNumber = currentBike.getArticleNumber()) == null) {
            articleNumber = "9999999";
        }
        // No schedulers are set, so the lookup and its consumer run on whatever threads the
        // repository's stream uses.
        Disposable disposable = repository.fetchBikeTypeByArticleNumber(articleNumber).subscribe(new Consumer<BikeType>() {
            @Override
            public final void accept(BikeType it) {
                RecoveryPresenter.this.bikeType = it;

                BikeSelectionView view =  RecoveryPresenter.this.view;

                if (view != null) {
                    view.showBikeDetails(RecoveryPresenter.this.bike,  RecoveryPresenter.this.bikeType);
                }

            }
        }, LogErrorConsumer.instance);

        if (disposable != null) {
            // Held in the shared AppStore composite rather than in the presenter's own disposables
            // field.
            AppStore.getDisposables().add(disposable);
        }

    }

    /**
     * Empty: nothing is drawn on attach. The view is filled only from newState or from a finished
     * type lookup.
     */
    @Override
    protected void onViewAttached() {

    }

    private final void subscribeToStore() {
        AppStore.getAppStore().subscribe(this, BikeStateSelector.instance);
    }

    @Override
    public void detach() {
        super.detach();
        AppStore.getAppStore().unsubscribe(this);
    }

    @Override
    public void newState(BikeState state) {
        Intrinsics.checkNotNullParameter(state, "state");

         // A state that is not yet loaded or has an empty list is skipped, and the cached bike
         // stays as it was.
         if (state.isLoaded() && !state.getList().isEmpty()) {
             Iterable<Bike> bikeList = state.getList();
             Bike single = null;
             boolean found = false;
             // At most one bike may match bikeId. No match leaves the update ignored, and a
             // second match throws IllegalArgumentException.
             for (Bike candidate : bikeList) {
                 if (candidate.getId() == this.bikeId) {
                     if (found) {
                         throw new IllegalArgumentException("Collection contains more than one matching element.");
                     }
                     found = true;
                     single = candidate;
                 }
             }
             if (!found) {
                 return;
             }

             this.bike = single;

             // Example: the first matching state finds bikeType null and starts loadBikeType. A
             // later state with the bike finds the type cached and calls showBikeDetails directly.
             // A state arriving before the lookup finishes starts another lookup.
             BikeType currentType = this.bikeType;
             if (currentType == null) {
                 this.loadBikeType();
             } else {
                 BikeSelectionView view = this.view;

                 if (view != null) {
                     view.showBikeDetails(single, currentType);
                 }
             }
         }
    }

    public void bindView(BikeSelectionView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view is attached before subscribing so any state reaching newState can find it.
        super.attachView(view);
        subscribeToStore();
    }

    static final class BikeStateSelector extends Lambda<Subscription<BikeState>>
            implements Function1<Subscription<AppState>, Subscription<BikeState>> {
        public static final BikeStateSelector instance;

        static {
            instance = new BikeStateSelector();
        }

        BikeStateSelector() {
            super(1);
        }

        @Override
        public final Subscription<BikeState> invoke(Subscription<AppState> appState) {
            Intrinsics.checkNotNullParameter(appState, "appState");
            // Maps AppState to its bike sub-state and skips any update whose bike state equals the
            // previous one, so user or other changes never reach newState.
            return appState.select(BikeStateSelector.BikeStateToAppStateFunction.instance).skipRepeats(BikeStateSelector.BikeStateEqualityFunction.instance);
        }

        static final class BikeStateToAppStateFunction extends Lambda<BikeState>
                implements Function1<AppState, BikeState> {
            public static final BikeStateToAppStateFunction instance;

            static {
                instance = new BikeStateToAppStateFunction();
            }

            BikeStateToAppStateFunction() {
                super(1);
            }

            @Override
            public final BikeState invoke(AppState it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return it.getBikeState();
            }
        }

        static final class BikeStateEqualityFunction extends Lambda implements Function2 {
            public static final BikeStateEqualityFunction instance;

            static {
                instance = new BikeStateEqualityFunction();
            }

            BikeStateEqualityFunction() {
                super(2);
            }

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

    /**
     * Logs each error through Timber and does nothing else.
     */
    static final class LogErrorConsumer<T> implements Consumer<Throwable> {
        public static final LogErrorConsumer instance;

        static {
            instance = new LogErrorConsumer<>();
        }

        @Override
        public final void accept(Throwable t) {
            Timber.e(t);
        }
    }
}
