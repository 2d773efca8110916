/*
 * Holds the selected bike and its cached features from the app store and pushes them, plus the
 * bike's invite code, to an attached BikeDetailsView. The constructor takes the store snapshot.
 * bindView attaches the view and then either shows the bike's invite URI or fetches a code.
 * onViewAttached shows the bike and the features, or starts a feature fetch. Every repository call
 * subscribes on the io scheduler, delivers on the main thread and is added to the base class's
 * disposables. If that container is null, the request is skipped silently.
 */
package com.privalio.bikedetails;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.bike.service.BikeRepository;
import com.privalio.bike.service.InviteRepository;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.invitecontracts.BikeDetailsView;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public final class BikeDetailsPresenter extends MvpPresenter<BikeDetailsView> {
    /**
     * Set only in the constructor; when it is null, onViewAttached, loadFeatures and bindView do
     * nothing bike-related.
     */
    private Bike bike;
    /**
     * Comes from the store or from the last successful fetch; a non-null value lets an attach show
     * features without a network request.
     */
    private BikeFeatures features;
    private String inviteCode;

    /**
     * Used by the anonymous callbacks to read the view when a result arrives, so a view detached
     * or replaced since the request began is respected.
     */
    public static final BikeDetailsView viewOf(BikeDetailsPresenter presenter) {
        return presenter.view;
    }

    @Override
    protected void onViewAttached() {
        final Bike currentBike = this.bike;
        if (currentBike != null) {
            BikeDetailsView bikeView = this.view;
            if (bikeView != null) {
                bikeView.showBike(currentBike);
            }
            BikeFeatures currentFeatures = this.features;
            if (currentFeatures != null) {
                BikeDetailsView bikeView2 = this.view;
                if (bikeView2 != null) {
                    bikeView2.showFeatures(currentFeatures);
                    return;
                }
            }
            // Features are fetched when none are cached or no view could show them
            loadFeatures();
        }
    }

    /**
     * Returns without effect unless there is a bike with a non-null article number and a
     * disposables container; a failed fetch is only logged, and the view never hears of it.
     */
    private final void loadFeatures() {
        final Bike currentBike = this.bike;
        if (currentBike != null) {
            String articleNumber = currentBike.getArticleNumber();
            if (articleNumber != null) {
                CompositeDisposable disposables = this.disposables;
                if (disposables != null) {
                    disposables.add(new BikeRepository().fetchBikeFeatures(articleNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BikeFeatures>() {
                        @Override
                        public final void accept(BikeFeatures bikeFeatures) {
                            BikeDetailsView bikeView = BikeDetailsPresenter.viewOf(BikeDetailsPresenter.this);
                            if (bikeView != null) {
                                bikeView.showFeatures(bikeFeatures);
                            }
                            // Cached even when no view was attached, so the next onViewAttached
                            // shows it instead of fetching again.
                            BikeDetailsPresenter.this.features = bikeFeatures;
                        }
                    }, LogErrorConsumer.INSTANCE));
                }
            }
        }
    }

    /**
     * Calls resetInviteCode on the repository and shows whatever string it emits; a failure goes
     * to showError rather than a dedicated callback.
     */
    public final void loadInviteCode(int bikeId) {
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.add(new InviteRepository().resetInviteCode(bikeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public final void accept(String it) {
                    BikeDetailsView bikeView = BikeDetailsPresenter.viewOf(BikeDetailsPresenter.this);
                    if (bikeView != null) {
                        bikeView.showInviteCode(it);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    BikeDetailsView bikeView = BikeDetailsPresenter.viewOf(BikeDetailsPresenter.this);
                    if (bikeView != null) {
                        bikeView.showError(it);
                    }
                }
            }));
        }
    }

    /**
     * Only bindView calls this, and only when the bike has no invite URI; it follows
     * loadInviteCode's threading and error path but calls fetchInviteCode.
     */
    private final void fetchInviteCode(int bikeId) {
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.add(new InviteRepository().fetchInviteCode(bikeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public final void accept(String it) {
                    BikeDetailsView bikeView = BikeDetailsPresenter.viewOf(BikeDetailsPresenter.this);
                    if (bikeView != null) {
                        bikeView.showInviteCode(it);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    BikeDetailsView bikeView = BikeDetailsPresenter.viewOf(BikeDetailsPresenter.this);
                    if (bikeView != null) {
                        bikeView.showError(it);
                    }
                }
            }));
        }
    }

    /**
     * On completion onRevokeSuccess runs, and a failure reaches showRevokeError rather than
     * showError, so it stays apart from invite-code load failures.
     */
    public final void revokeInvite(int bikeId) {
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.add(new InviteRepository().deleteInviteCode(bikeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                @Override
                public final void run() {
                    BikeDetailsView bikeView = BikeDetailsPresenter.viewOf(BikeDetailsPresenter.this);
                    if (bikeView != null) {
                        bikeView.onRevokeSuccess();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    BikeDetailsView bikeView = BikeDetailsPresenter.viewOf(BikeDetailsPresenter.this);
                    if (bikeView != null) {
                        bikeView.showRevokeError(it);
                    }
                }
            }));
        }
    }

    /**
     * The view is attached before the bike is read, so showInviteCode can reach it. For example, a
     * bike whose URI is null triggers fetchInviteCode with its id, while a non-null URI is shown
     * at once; the URI is stored in inviteCode either way.
     */
    public void bindView(BikeDetailsView view) {
        super.attachView(view);
        Bike currentBike = this.bike;
        if (currentBike != null) {
            String uri = currentBike.getInviteCodeUri();
            this.inviteCode = uri;
            if (uri == null) {
                fetchInviteCode(currentBike.getId());
            } else if (uri != null) {
                BikeDetailsView bikeView = this.view;
                if (bikeView != null) {
                    bikeView.showInviteCode(uri);
                }
            }
        }
    }

    /**
     * Takes a one-time snapshot, so later store changes never reach these fields. getState() is
     * cast to AppState, and a store holding another state type throws ClassCastException here.
     */
    public BikeDetailsPresenter() {
        AppState appState = (AppState) AppStore.getAppStore().getState();
        this.bike = appState.getBikeState().getSelected();
        AppState appState2 = (AppState) AppStore.getAppStore().getState();
        this.features = appState2.getBikeFeaturesState().getBikeFeatures();
    }
}
