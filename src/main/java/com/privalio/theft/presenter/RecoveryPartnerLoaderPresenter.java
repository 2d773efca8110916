package com.privalio.theft.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.RecoveryPartner;
import com.privalio.bike.service.RecoveryPartnerService;
import com.privalio.recovery.contracts.RecoveryPartnerListener;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;

public final class RecoveryPartnerLoaderPresenter extends MvpPresenter<RecoveryPartnerListener> {
    private Bike bike;

    /**
     * The bike is read once here, and loading starts before any view is attached.
     */
    public RecoveryPartnerLoaderPresenter() {
        this.bike = ((AppState) AppStore.getAppStore().e()).getBikeState().getSelected();
        this.loadPartner();
    }

    /**
     * Attaching a view replays nothing. A result that arrives while no view is set is lost unless
     * loadPartner is called again.
     */
    @Override
    public void onViewAttached() {
    }

    /**
     * Each call adds a new subscription. Without a selected bike, or when disposables is null, no
     * request is made.
     */
    public final void loadPartner() {
        Bike currentBike = this.bike;
        if (currentBike != null) {
            int id = currentBike.getId();
            g.a.c0.b disposables = this.disposables;
            if (disposables != null) {
                disposables.b((new RecoveryPartnerService()).getRecoveryPartnerForBike(id).subscribeOn(g.a.i0.a.c()).observeOn(g.a.b0.b.a.a()).
                        subscribe(new g.a.d0.g_2<RecoveryPartner>() {
                            @Override
                            public final void b(RecoveryPartner partner) {
                                // A null partner is not passed to the view.
                                if (partner != null) {
                                    RecoveryPartnerListener responder = RecoveryPartnerLoaderPresenter.this.view;
                                    if (responder != null) {
                                        responder.onPartnerSelected(partner);
                                    }
                                }

                            }
                        }, new g.a.d0.g_2<Throwable>() {
                            @Override
                            public final void b(Throwable err) {
                                // Errors are only forwarded when not null and a view is attached.
                                if (err != null) {
                                    RecoveryPartnerListener responder = RecoveryPartnerLoaderPresenter.this.view;
                                    if (responder != null) {
                                        responder.onError(err);
                                    }
                                }

                            }
                        }));
            }
        }
    }

}
