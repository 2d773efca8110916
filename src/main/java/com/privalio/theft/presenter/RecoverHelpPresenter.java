/*
 * Loads the theft case of the bike selected in the app store when the presenter is built, and lets
 * the user attach a police case number to it. The constructor snapshots the selected bike's id and
 * starts the fetch at once. Each result goes to whatever view is set when it arrives.
 * reportToPolice acts only after a case has loaded, because it reads the cached theftCase.
 * Requests are subscribed on the io scheduler and delivered on the Android main thread.
 */
package com.privalio.theft.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.bike.service.TheftCaseService;
import com.privalio.recovery.contracts.TheftCaseView;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RecoverHelpPresenter extends MvpPresenter<TheftCaseView> {
    /**
     * Null when no bike was selected at construction. In that case no fetch runs and
     * reportToPolice has nothing to act on.
     */
    private Integer bikeId;
    private TheftCase theftCase;

    public RecoverHelpPresenter() {
        Bike selectedBike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getSelected();
        Integer id = null;
        if (selectedBike != null) {
            int bikeId = selectedBike.getId();
            id = bikeId;
        }

        this.bikeId = id;
        this.loadTheftCase();
    }

    /**
     * Returns Unit.INSTANCE on every path, whether or not a fetch was started.
     */
    private final Unit loadTheftCase() {
        Integer currentId = this.bikeId;
        if (currentId != null) {
            int id = currentId.intValue();
            // observeOn comes before subscribeOn here, yet the fetch still runs on io and the
            // consumers on the main thread, since subscribeOn applies upstream wherever it sits in
            // the chain.
            Disposable disposable = (new TheftCaseService()).fetchFirstWithBikeId(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<TheftCase>() {
                @Override
                public final void accept(TheftCase tc) {
                    RecoverHelpPresenter.this.theftCase = tc;
                    TheftCaseView caseView = RecoverHelpPresenter.this.view;
                    if (caseView != null) {
                        caseView.showTheftDetails(RecoverHelpPresenter.this.theftCase);
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable s) {
                    // A failed fetch closes the view instead of showing an error.
                    TheftCaseView caseView = RecoverHelpPresenter.this.view;
                    if (caseView != null) {
                        caseView.onClose();
                    }

                }
            });
            // The disposable is tracked in the base class composite only when that composite
            // exists. Otherwise the request still runs, untracked.
            if (disposable != null) {
                CompositeDisposable disposables = this.disposables;
                if (disposables != null) {
                    disposables.add(disposable);
                }
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public void onViewAttached() {
    }

    public final void reportToPolice(String policeId) {
        Intrinsics.checkNotNullParameter(policeId, "policeId");
        TheftCase currentCase = theftCase;

        if(currentCase != null) {
            int id = currentCase.getId();
            CompositeDisposable disposables = this.disposables;
            if (disposables != null) {
                disposables.add((new TheftCaseService()).updatePoliceCaseNumber(id, policeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TheftCase>() {
                    @Override
                    public final void accept(TheftCase theftCase) {
                        Intrinsics.checkNotNullParameter(theftCase, "theftCase");
                        TheftCase storedCase = RecoverHelpPresenter.this.theftCase;

                        if(storedCase != null) {
                            // Copies only the police number onto the cached case rather than
                            // replacing it with the returned object, then opens and redraws the
                            // view.
                            storedCase.setPoliceCaseNumber(theftCase.getPoliceCaseNumber());
                        }

                        TheftCaseView caseView = RecoverHelpPresenter.this.view;
                        if (caseView != null) {
                            caseView.onOpen();
                        }

                        caseView = RecoverHelpPresenter.this.view;
                        if (caseView != null) {
                            caseView.showTheftDetails(RecoverHelpPresenter.this.theftCase);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        // On failure the view shows its empty state and then redraws the cached
                        // case, whose police number is unchanged.
                        TheftCaseView caseView = RecoverHelpPresenter.this.view;
                        if (caseView != null) {
                            caseView.showEmpty();
                        }

                        caseView = RecoverHelpPresenter.this.view;
                        if (caseView != null) {
                            caseView.showTheftDetails(RecoverHelpPresenter.this.theftCase);
                        }

                    }
                }));
            }
        }
    }
}
