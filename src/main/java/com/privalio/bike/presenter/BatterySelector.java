package com.privalio.bike.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.BikeBatteryState;

import kotlin.y.b.l_2;
import kotlin.y.c.m_2;

/**
 * Maps the app state stream to the battery slice and drops consecutive equal slices, so the
 * presenter only sees changes.
 */
final class BatterySelector extends m_2<l.b.f_2<BikeBatteryState>> implements l_2<l.b.f_2<AppState>, l.b.f_2<BikeBatteryState>> {
    public static final BatterySelector instance = new BatterySelector();

    BatterySelector() {
        super(1);
    }

    @Override // l_2
    public final l.b.f_2<BikeBatteryState> invoke(l.b.f_2<AppState> stateStream) {
        kotlin.y.c.l_2.e(stateStream, "appState");
        return stateStream.d(BatteryStateSelector.instance).f(BatteryStateComparator.instance);
    }
}
