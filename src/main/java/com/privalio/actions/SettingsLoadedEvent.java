/*
 * Action carrying a ChartInterval; the constructor rejects null, and since no setter exists here
 * the value stays the one passed in.
 */
package com.privalio.actions;

import com.privalio.state2.ChartInterval;

import org.rekotlin.Action;

public final class SettingsLoadedEvent implements Action {
    private ChartInterval settings;

    public SettingsLoadedEvent(ChartInterval payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        this.settings = payload;
    }

    public final ChartInterval getSettings() {
        return this.settings;
    }
}
