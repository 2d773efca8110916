/*
 * Immutable action carrying a single Bike; the constructor rejects null, so getBike always returns
 * the instance passed in.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

import org.rekotlin.Action;

public final class BikeLoadedEvent implements Action {
    private final Bike bike;

    public BikeLoadedEvent(Bike payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        this.bike = payload;
    }

    public final Bike getBike() {
        return this.bike;
    }
}
