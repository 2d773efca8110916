package com.privalio.actions;

import com.privalio.state2.ChartDataPackage;

import l.b.a;

/**
 * The state field is not final, but only the constructor assigns it, so it never changes.
 */
public final class StateChangeEvent implements a {
    private ChartDataPackage state;

    public StateChangeEvent(ChartDataPackage payload) {
        kotlin.y.c.l_2.e(payload, "payload");
        this.state = payload;
    }

    public final ChartDataPackage getState() {
        return this.state;
    }
}
