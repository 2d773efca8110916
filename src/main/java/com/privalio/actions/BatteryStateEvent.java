package com.privalio.actions;

import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;

import l.b.a;

/**
 * Carries one battery state snapshot. It is stored as given and returned unchanged by
 * getBatteryState.
 */
public final class BatteryStateEvent implements a {
    private final CTCurrentBatteryStateModel batteryState;

    public BatteryStateEvent(CTCurrentBatteryStateModel payload) {
        kotlin.y.c.l_2.e(payload, "payload");
        this.batteryState = payload;
    }

    public final CTCurrentBatteryStateModel getBatteryState() {
        return this.batteryState;
    }
}
