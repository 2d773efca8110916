package com.privalio.bike.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.BikeBatteryState;

import kotlin.y.b.l_2;
import kotlin.y.c.m_2;

/**
 * Selects the battery slice from the whole app state.
 */
final class BatteryStateSelector extends m_2<BikeBatteryState> implements l_2<AppState, BikeBatteryState> {
    public static final BatteryStateSelector instance = new BatteryStateSelector();

    BatteryStateSelector() {
        super(1);
    }

    @Override // l_2
    public final BikeBatteryState invoke(AppState appState) {
        kotlin.y.c.l_2.e(appState, "it");
        return appState.getBikeBatteryState();
    }
}
