/*
 * Drives the ECU lock screen for the bike that was selected in the app store when the presenter
 * was created. When the view attaches, it shows the bike and its cached digital-lock state. Then,
 * if the BLE client is connected and the bike has a Bluetooth password, it starts authentication.
 * setEcuLock sends the lock command over BLE when the connection manager reports Connected.
 * Separately, it posts the lock state to the backend through BikeStateRepository;
 * EcuLockResponseHandler handles the reply and errors go to the view.
 */
package com.privalio.bike.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ble.CTBle;
import com.privalio.bike.ble.Authenticator;
import com.privalio.ble2.BleConnectionManager;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTBikeStateModel;
import com.privalio.bike.service.BikeStateRepository;
import com.privalio.state.BikeStatus;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.view.EcuLockView;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class EcuLockPresenter extends MvpPresenter<EcuLockView> {

    /**
     * Read once at construction, so a later change of the selected bike in the store is not seen
     * here.
     */
    private Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getSelected();

    @Override
    protected void onViewAttached() {
        Bike bike = this.bike;
        if (bike != null) {
            EcuLockView ecuLockView = this.view;
            if (ecuLockView != null) {
                ecuLockView.showBike(bike);
            }
            CTBikeStateModel model = ((AppState) AppStore.getAppStore().getState()).getBikeStateState().getStateModel();
            Boolean digitalLockLocked = model == null ? null : model.isDigitalLockLocked();
            // A missing state model and a null flag both show as unlocked.
            boolean lockState = digitalLockLocked != null ? digitalLockLocked : false;
            ecuLockView = this.view;
            if (ecuLockView != null) {
                ecuLockView.showEcuLocked(lockState);
            }
        }
        // With no BLE connection, authentication is skipped, though the bike and lock state have
        // already been shown.
        if (!CTBle.getInstance().getClient().isConnected()) {
            return;
        }
        bike = this.bike;
        if (bike != null) {
            String password = bike.getBluetoothPassword();
            if (password == null) {
                return;
            }
            // Reached only with a connection and a non-null password; a bike without a password
            // skips authentication.
            Authenticator.INSTANCE.authenticate(password);
        }
    }

    public final void refreshLockState() {
        CTBle.getInstance().getClient().isConnected();
    }

    public final void setEcuLock(boolean lock) {
        BleConnectionManager connectionManager = BleConnectionManager.INSTANCE;
        // The BLE command goes out only in the Connected state; otherwise only the backend call
        // below happens.
        if (connectionManager.getState() == BikeStatus.Connected) {
            connectionManager.switchLock(lock);
        }
        Bike bike = this.bike;
        if (bike != null) {
            BikeStateRepository bikeStateRepository = new BikeStateRepository();
            // The backend update runs whatever the BLE state is, and it needs a selected bike for
            // its id.
            Disposable disposable = bikeStateRepository.setEcuLocked(bike.getId(), lock).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EcuLockResponseHandler(bike, this, lock), new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable e) {
                    EcuLockView ecuLockView = EcuLockPresenter.getView(EcuLockPresenter.this);
                    if (ecuLockView != null) {
                        Intrinsics.checkNotNullExpressionValue(e, "t");
                        ecuLockView.onError(e);
                    }
                }
            });
            if (disposable != null) {
                AppStore.getDisposables().add(disposable);
            }
        }
    }

    public static final EcuLockView getView(EcuLockPresenter presenter) {
        return presenter.view;
    }
}
