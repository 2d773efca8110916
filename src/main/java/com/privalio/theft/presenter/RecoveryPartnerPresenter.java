/*
 * Fetches the recovery partner for a given bike id as soon as the presenter is built and shows it
 * through the callback view. The result is cached so onViewAttached can show it again to a view
 * attached later. Errors are swallowed.
 */
package com.privalio.theft.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.RecoveryPartner;
import com.privalio.bike.service.RecoveryPartnerService;
import com.privalio.recovery.contracts.RecoveryPartnerCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public final class RecoveryPartnerPresenter extends MvpPresenter<RecoveryPartnerCallback> {
    private RecoveryPartner partner;

    public RecoveryPartnerPresenter(int bikeId) {
        this.loadPartner(bikeId);
    }

    private final void loadPartner(int bikeId) {
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            // No subscribeOn is set, so the request runs on whatever scheduler the service's
            // stream uses; only delivery moves to the main thread. The request starts only if the
            // base composite exists.
            disposables.add((new RecoveryPartnerService()).getRecoveryPartnerForBike(bikeId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RecoveryPartner>() {
                @Override
                public final void accept(RecoveryPartner it) {
                    RecoveryPartnerPresenter.this.partner = it;
                    RecoveryPartnerPresenter.this.onViewAttached();
                }
            }, RecoveryPartnerPresenter.IgnoreErrorConsumer.instance));
        }

    }

    @Override
    public void onViewAttached() {
        RecoveryPartnerCallback callback = this.view;
        if (callback != null) {
            // Before the fetch succeeds this passes null, so a view attached early is shown no
            // partner.
            callback.showRecoveryPartner(this.partner);
        }

    }

    /**
     * Drops every error, so a failed fetch leaves the view with whatever it last showed.
     */
    static final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
        public static final RecoveryPartnerPresenter.IgnoreErrorConsumer instance;

        static {
            instance = new RecoveryPartnerPresenter.IgnoreErrorConsumer<>();
        }

        @Override
        public final void accept(Throwable it) {
        }
    }
}
