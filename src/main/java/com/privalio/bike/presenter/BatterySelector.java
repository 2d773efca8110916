/*
 * Builds the store subscription used by BatteryStatisticsPresenter. It narrows the app state
 * stream to its bike battery slice and drops consecutive equal values, so the presenter's newState
 * runs only when that slice changes.
 */
package com.privalio.bike.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.BikeBatteryState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.Subscription;

final class BatterySelector extends Lambda<Subscription<BikeBatteryState>> implements Function1<Subscription<AppState>, Subscription<BikeBatteryState>> {
    /**
     * A single shared, stateless instance that is passed to AppStore.subscribe.
     */
    public static final BatterySelector instance = new BatterySelector();

    BatterySelector() {
        super(1);
    }

    @Override // Function1
    public final Subscription<BikeBatteryState> invoke(Subscription<AppState> stateStream) {
        Intrinsics.checkNotNullParameter(stateStream, "appState");
        return stateStream.select(BatteryStateSelector.instance).skipRepeats(BatteryStateComparator.instance);
    }
}
