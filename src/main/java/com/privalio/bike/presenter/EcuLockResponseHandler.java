/*
 * Handles the backend reply to an ECU lock change. It dispatches a BatteryLevelAction for the bike
 * and shows the returned lock flag on the presenter's view.
 */
package com.privalio.bike.presenter;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.store.AppStore;
import com.privalio.actions.BatteryLevelAction;
import com.privalio.view.EcuLockView;

import java.util.HashMap;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

final class EcuLockResponseHandler<T> implements Consumer<HashMap<String, Boolean>> {
    final Bike bike;
    final EcuLockPresenter presenter;

    EcuLockResponseHandler(Bike bike, EcuLockPresenter presenter, boolean lock) {
        this.bike = bike;
        this.presenter = presenter;
    }

    @Override
    public final void accept(HashMap<String, Boolean> map) {
        AppStore.getAppStore().dispatch(new BatteryLevelAction(bike.getId()));
        EcuLockView ecuLockView = EcuLockPresenter.getView(this.presenter);
        if (ecuLockView != null) {
            Intrinsics.checkNotNullExpressionValue(map, "map");
            // MapsKt.getValue throws NoSuchElementException when the reply has no "ecu_locked"
            // key.
            ecuLockView.showEcuLocked(MapsKt.getValue(map, "ecu_locked").booleanValue());
        }
    }
}
