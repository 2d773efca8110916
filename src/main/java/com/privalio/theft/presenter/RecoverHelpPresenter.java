package com.privalio.theft.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.bike.service.TheftCaseService;
import com.privalio.recovery.contracts.TheftCaseView;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import kotlin.s;
import kotlin.y.c.l_2;

public final class RecoverHelpPresenter extends MvpPresenter<TheftCaseView> {
    private Integer bikeId;
    private TheftCase theftCase;

    /**
     * The selected bike id is read once. Without a selected bike, no case is loaded, theftCase
     * stays null and reportToPolice does nothing.
     */
    public RecoverHelpPresenter() {
        Bike selectedBike = ((AppState) AppStore.getAppStore().e()).getBikeState().getSelected();
        Integer id = null;
        if (selectedBike != null) {
            int bikeId = selectedBike.getId();
            id = bikeId;
        }

        this.bikeId = id;
        this.loadTheftCase();
    }

    /**
     * Returns s.a on every path, whether or not a fetch was started.
     */
    private final s loadTheftCase() {
        Integer currentId = this.bikeId;
        if (currentId != null) {
            int id = currentId.intValue();
            g.a.c0.c disposable = (new TheftCaseService()).fetchFirstWithBikeId(id).y(g.a.b0.b.a.a()).B(g.a.i0.a.c()).z(new g.a.d0.g_2<TheftCase>() {
                @Override
                public final void b(TheftCase tc) {
                    RecoverHelpPresenter.this.theftCase = tc;
                    TheftCaseView caseView = RecoverHelpPresenter.this.view;
                    if (caseView != null) {
                        caseView.showTheftDetails(RecoverHelpPresenter.this.theftCase);
                    }

                }
            }, new g.a.d0.g_2<Throwable>() {
                @Override
                public final void b(Throwable s) {
                    // A failed load closes the view instead of showing details.
                    TheftCaseView caseView = RecoverHelpPresenter.this.view;
                    if (caseView != null) {
                        caseView.onClose();
                    }

                }
            });
            // The disposable is created even when disposables is null; in that case it is simply
            // not added.
            if (disposable != null) {
                g.a.c0.b disposables = this.disposables;
                if (disposables != null) {
                    disposables.b(disposable);
                }
            }
        }

        return s.a;
    }

    @Override
    public void onViewAttached() {
    }

    public final void reportToPolice(String policeId) {
        l_2.e(policeId, "policeId");
        // Only a case that has already been loaded can be updated. Otherwise the call does
        // nothing.
        TheftCase currentCase = theftCase;

        if(currentCase != null) {
            int id = currentCase.getId();
            g.a.c0.b disposables = this.disposables;
            if (disposables != null) {
                disposables.b((new TheftCaseService()).updatePoliceCaseNumber(id, policeId).subscribeOn(g.a.i0.a.c()).observeOn(g.a.b0.b.a.a()).subscribe(new g.a.d0.g_2<TheftCase>() {
                    @Override
                    public final void b(TheftCase theftCase) {
                        l_2.e(theftCase, "theftCase");
                        // Only the police case number is copied from the response into the stored
                        // case; the rest of the response is not kept.
                        TheftCase storedCase = RecoverHelpPresenter.this.theftCase;

                        if(storedCase != null) {
                            storedCase.setPoliceCaseNumber(theftCase.getPoliceCaseNumber());
                        }

                        // On success onOpen runs before the details are shown, and the view is
                        // read again before each call.
                        TheftCaseView caseView = RecoverHelpPresenter.this.view;
                        if (caseView != null) {
                            caseView.onOpen();
                        }

                        caseView = RecoverHelpPresenter.this.view;
                        if (caseView != null) {
                            caseView.showTheftDetails(RecoverHelpPresenter.this.theftCase);
                        }

                    }
                }, new g.a.d0.g_2<Throwable>() {
                    @Override
                    public final void b(Throwable it) {
                        // On failure showEmpty is followed by the stored case, which still has its
                        // earlier police case number.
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
