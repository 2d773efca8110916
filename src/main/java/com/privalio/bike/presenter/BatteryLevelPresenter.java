/*
 * Relays battery levels from the shared BLE connection manager to an attached CountCallback view.
 * observeBatteryLevel subscribes to the manager's level stream on the io scheduler and delivers
 * values on the Android main thread. It forwards a value only when it differs from the last one
 * seen. The subscription is added to the app store's shared disposable container.
 */
package com.privalio.bike.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ble2.BleConnectionManager;
import com.privalio.store.AppStore;
import com.privalio.bikes.presenter.contract.CountCallback;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class BatteryLevelPresenter extends MvpPresenter<CountCallback> {
    private Integer lastLevel;

    @Override
    protected void onViewAttached() {
    }

    public final void observeBatteryLevel() {
        BleConnectionManager connectionManager = BleConnectionManager.INSTANCE;
        Observable<Integer> subscribeOn = connectionManager.observeRange().subscribeOn(Schedulers.io());
        Disposable disposable;
        if (subscribeOn != null) {
            Observable observeOn = subscribeOn.observeOn(AndroidSchedulers.mainThread());
            if (observeOn != null) {
                disposable = observeOn.subscribe(new Consumer<Integer>() {
                    @Override
                    public final void accept(Integer level) {
                        // Null-safe comparison with the cached level: 80 then 80 is dropped, 80
                        // then 79 reaches the view, and the first value passes because lastLevel
                        // starts as null.
                        if (!Intrinsics.areEqual(BatteryLevelPresenter.this.lastLevel, level)) {
                            BatteryLevelPresenter.this.lastLevel = level;
                            CountCallback view = BatteryLevelPresenter.this.view;
                            if (view != null) {
                                view.onCountChanged(level);
                            }
                        }
                    }
                }, BatteryErrorLogger.INSTANCE);
                if (disposable != null) {
                    AppStore.getDisposables().add(disposable);
                }
            }
        }
        // Runs even when the null checks above skip subscribing, so an update is requested either
        // way.
        connectionManager.requestUpdate();
    }

    /**
     * These static accessors expose the view and the cached level; setting lastLevel to null makes
     * the next level pass the change check.
     */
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
