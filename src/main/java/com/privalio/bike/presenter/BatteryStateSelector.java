/*
 * Projection function that picks the bike battery state out of AppState; BatterySelector passes it
 * to select so the subscription emits only that slice.
 */
package com.privalio.bike.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.BikeBatteryState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class BatteryStateSelector extends Lambda<BikeBatteryState> implements Function1<AppState, BikeBatteryState> {
    public static final BatteryStateSelector instance = new BatteryStateSelector();

    BatteryStateSelector() {
        super(1);
    }

    @Override // Function1
    public final BikeBatteryState invoke(AppState appState) {
        // A null app state throws here at once rather than failing later.
        Intrinsics.checkNotNullParameter(appState, "it");
        return appState.getBikeBatteryState();
    }
}
