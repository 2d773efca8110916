package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

import java.util.List;

import l.b.a;

/**
 * Stores the given bikes list by reference, not a copy, so later changes to it show through
 * getBikes.
 */
public final class BikesLoadedEvent implements a {
    private final List<Bike> bikes;

    public BikesLoadedEvent(List<Bike> payload) {
        kotlin.y.c.l_2.e(payload, "payload");
        this.bikes = payload;
    }

    public final List<Bike> getBikes() {
        return this.bikes;
    }
}
