package com.privalio.actions;

import com.privalio.state2.ChartInterval;

import l.b.a;

/**
 * The settings field is not final, but only the constructor assigns it, so it never changes.
 */
public final class SettingsLoadedEvent implements a {
    private ChartInterval settings;

    public SettingsLoadedEvent(ChartInterval payload) {
        kotlin.y.c.l_2.e(payload, "payload");
        this.settings = payload;
    }

    public final ChartInterval getSettings() {
        return this.settings;
    }
}
