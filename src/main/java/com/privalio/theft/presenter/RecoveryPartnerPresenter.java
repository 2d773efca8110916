package com.privalio.theft.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.RecoveryPartner;
import com.privalio.bike.service.RecoveryPartnerService;
import com.privalio.recovery.contracts.RecoveryPartnerCallback;

public final class RecoveryPartnerPresenter extends MvpPresenter<RecoveryPartnerCallback> {
    private RecoveryPartner partner;

    /**
     * Loading starts in the constructor, usually before any view is attached. The result is pushed
     * through onViewAttached when it arrives.
     */
    public RecoveryPartnerPresenter(int bikeId) {
        this.loadPartner(bikeId);
    }

    private final void loadPartner(int bikeId) {
        g.a.c0.b disposables = this.disposables;
        // If disposables is null, no request is made.
        if (disposables != null) {
            disposables.b((new RecoveryPartnerService()).getRecoveryPartnerForBike(bikeId).observeOn(g.a.b0.b.a.a()).subscribe(new g.a.d0.g_2<RecoveryPartner>() {
                @Override
                public final void b(RecoveryPartner it) {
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
            // Before the load completes, or after a failed load, the partner passed here is null.
            callback.showRecoveryPartner(this.partner);
        }

    }

    /**
     * Errors are dropped without any callback, so the view keeps whatever it last showed.
     */
    static final class IgnoreErrorConsumer<T> implements g.a.d0.g_2<Throwable> {
        public static final RecoveryPartnerPresenter.IgnoreErrorConsumer instance;

        static {
            instance = new RecoveryPartnerPresenter.IgnoreErrorConsumer<>();
        }

        @Override
        public final void b(Throwable it) {
        }
    }
}
