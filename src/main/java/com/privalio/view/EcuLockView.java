/*
 * Screen contract that EcuLockPresenter uses for the bike, lock state, errors and loading.
 */
package com.privalio.view;

import com.privalio.ctkit.sdk.data.Bike;

public interface EcuLockView {
    void showBike(Bike bike);

    void showEcuLocked(boolean locked);

    void onError(Throwable error);

    void showLoading();
}
