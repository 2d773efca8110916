/*
 * Immutable action holding one Bike, null-checked on construction and returned by reference from
 * getBike unchanged.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

import org.rekotlin.Action;

public final class BikeSelectedEvent implements Action {
    private final Bike bike;

    public BikeSelectedEvent(Bike payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        this.bike = payload;
    }

    public final Bike getBike() {
        return this.bike;
    }
}
