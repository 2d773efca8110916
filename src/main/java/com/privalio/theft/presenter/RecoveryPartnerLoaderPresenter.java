/*
 * Finds the recovery partner for the bike selected in the app store when the presenter is built,
 * and hands the partner or any error to the listener view. The constructor snapshots the selected
 * bike and starts loadPartner, which can be called again later to repeat the request for the same
 * bike. The request is subscribed on io and delivered on the main thread. Nothing is sent when no
 * bike was selected or no view is set.
 */
package com.privalio.theft.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.RecoveryPartner;
import com.privalio.bike.service.RecoveryPartnerService;
import com.privalio.recovery.contracts.RecoveryPartnerListener;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class RecoveryPartnerLoaderPresenter extends MvpPresenter<RecoveryPartnerListener> {
    /**
     * Fixed at construction, so later selection changes in the store are not picked up.
     */
    private Bike bike;

    public RecoveryPartnerLoaderPresenter() {
        this.bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getSelected();
        this.loadPartner();
    }

    @Override
    public void onViewAttached() {
    }

    public final void loadPartner() {
        Bike currentBike = this.bike;
        if (currentBike != null) {
            int id = currentBike.getId();
            CompositeDisposable disposables = this.disposables;
            // The subscription is built inside this check, so when the base composite is null the
            // request is never started.
            if (disposables != null) {
                disposables.add((new RecoveryPartnerService()).getRecoveryPartnerForBike(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<RecoveryPartner>() {
                            @Override
                            public final void accept(RecoveryPartner partner) {
                                // A null partner or a null error is ignored, and the listener then
                                // hears nothing.
                                if (partner != null) {
                                    RecoveryPartnerListener responder = RecoveryPartnerLoaderPresenter.this.view;
                                    if (responder != null) {
                                        responder.onPartnerSelected(partner);
                                    }
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable err) {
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
