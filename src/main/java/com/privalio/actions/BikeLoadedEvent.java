package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

import l.b.a;

/**
 * Carries the loaded bike, fixed at construction and returned unchanged.
 */
public final class BikeLoadedEvent implements a {
    private final Bike bike;

    public BikeLoadedEvent(Bike payload) {
        kotlin.y.c.l_2.e(payload, "payload");
        this.bike = payload;
    }

    public final Bike getBike() {
        return this.bike;
    }
}
