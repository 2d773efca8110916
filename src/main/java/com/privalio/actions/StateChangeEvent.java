/*
 * Action carrying a ChartDataPackage; the constructor rejects null, and with no setter here
 * getState returns the instance supplied.
 */
package com.privalio.actions;

import com.privalio.state2.ChartDataPackage;

import org.rekotlin.Action;

public final class StateChangeEvent implements Action {
    private ChartDataPackage state;

    public StateChangeEvent(ChartDataPackage payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        this.state = payload;
    }

    public final ChartDataPackage getState() {
        return this.state;
    }
}
