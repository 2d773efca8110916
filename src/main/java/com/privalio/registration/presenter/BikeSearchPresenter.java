/*
 * Standalone presenter, not an MvpPresenter, that tells a view whether Bluetooth and location
 * permission are both in place. It combines the two checker streams with zip, so the view hears
 * once per paired emission, and any error is shown as not ready. attach must come before
 * startSearch for the answer to reach a view; detach drops the view and cancels pending checks.
 */
package com.privalio.registration.presenter;

import android.content.Context;

import com.privalio.registration.view.BikeStatusView;
import com.privalio.util.permission.BluetoothStateChecker;
import com.privalio.util.permission.LocationPermissionChecker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Checks whether the bike search can start: Bluetooth switched on and location permission given.
 * The view gets true when both hold, false otherwise.
 */
public final class BikeSearchPresenter {
    private BikeStatusView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final void attach(BikeStatusView view) {
        this.view = view;
    }

    public final void detach() {
        this.view = null;
        // clear, unlike dispose, leaves the container usable, so the presenter can be attached and
        // started again.
        disposables.clear();
    }

    public final void startSearch(Context context) {
        // There is no subscribeOn, so the checkers run on whatever scheduler they choose; only the
        // answer is moved to the main thread.
        disposables.add(Observable.zip(BluetoothStateChecker.INSTANCE.checkAvailability(context),
                        LocationPermissionChecker.INSTANCE.hasLocationPermission(context),
                        (bluetoothOn, locationGranted) -> bluetoothOn && locationGranted)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ready -> {
                    if (view != null) {
                        view.showStatus(ready);
                    }
                }, error -> {
                    if (view != null) {
                        view.showStatus(false);
                    }
                }));
    }
}
