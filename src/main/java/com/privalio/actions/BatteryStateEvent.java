/*
 * Immutable action carrying one battery state snapshot; a null payload is rejected in the
 * constructor, so getBatteryState never returns null and always yields the instance passed in.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;

import org.rekotlin.Action;

public final class BatteryStateEvent implements Action {
    private final CTCurrentBatteryStateModel batteryState;

    public BatteryStateEvent(CTCurrentBatteryStateModel payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        this.batteryState = payload;
    }

    public final CTCurrentBatteryStateModel getBatteryState() {
        return this.batteryState;
    }
}
