package com.privalio.bike.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ble2.BleConnectionManager;
import com.privalio.store.AppStore;
import com.privalio.bikes.presenter.contract.CountCallback;

import g.a.m_2;

import kotlin.y.c.l_2;

public final class BatteryLevelPresenter extends MvpPresenter<CountCallback> {
    /**
     * Last level pushed to the view; null until the first emission.
     */
    private Integer lastLevel;

    @Override
    protected void onViewAttached() {
    }

    /**
     * Subscribes to range updates and then asks for a fresh reading, so the request's answer
     * arrives on an existing subscription.
     */
    public final void observeBatteryLevel() {
        BleConnectionManager connectionManager = BleConnectionManager.INSTANCE;
        m_2<Integer> subscribeOn = connectionManager.observeRange().subscribeOn(g.a.i0.a.c());
        g.a.c0.c disposable;
        if (subscribeOn != null) {
            m_2 observeOn = subscribeOn.observeOn(g.a.b0.b.a.a());
            if (observeOn != null) {
                disposable = observeOn.subscribe(new g.a.d0.g_2<Integer>() {
                    @Override
                    public final void b(Integer level) {
                        // Repeated equal values are dropped, so the view hears only changes; null
                        // counts as a value here.
                        if (!l_2.a(BatteryLevelPresenter.this.lastLevel, level)) {
                            BatteryLevelPresenter.this.lastLevel = level;
                            CountCallback view = BatteryLevelPresenter.this.view;
                            if (view != null) {
                                view.onCountChanged(level);
                            }
                        }
                    }
                }, BatteryErrorLogger.INSTANCE);
                if (disposable != null) {
                    AppStore.getDisposables().b(disposable);
                }
            }
        }
        // Runs even if the subscription could not be built.
        connectionManager.requestUpdate();
    }

    public static final CountCallback getView(BatteryLevelPresenter presenter) {
        return presenter.view;
    }

    public static final Integer getLastLevel(BatteryLevelPresenter presenter) {
        return presenter.lastLevel;
    }

    public static final void setLastLevel(BatteryLevelPresenter presenter, Integer lastLevel) {
        presenter.lastLevel = lastLevel;
    }
}
