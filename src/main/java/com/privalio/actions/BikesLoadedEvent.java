/*
 * Immutable action carrying a list of bikes; only the list reference is null-checked, an empty
 * list is accepted, and the same list object is kept rather than copied.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

import java.util.List;

import org.rekotlin.Action;

public final class BikesLoadedEvent implements Action {
    private final List<Bike> bikes;

    public BikesLoadedEvent(List<Bike> payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        this.bikes = payload;
    }

    public final List<Bike> getBikes() {
        return this.bikes;
    }
}
