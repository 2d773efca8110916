/*
 * Equality test for two geofence list states, used by GeofenceListStateSelector's skipRepeats so
 * the list presenter is not notified again for an unchanged list state.
 */
package com.privalio.geofence.presenter;

import com.privalio.state2.GeofenceListState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GeofenceListStateComparator extends Lambda implements Function2 {
    public static final GeofenceListStateComparator INSTANCE = new GeofenceListStateComparator();

    GeofenceListStateComparator() {
        // Arity two: the lambda takes the old and the new state.
        super(2);
    }

    public final boolean areStatesEqual(GeofenceListState oldState, GeofenceListState newState) {
        Intrinsics.checkNotNullParameter(oldState, "oldState");
        Intrinsics.checkNotNullParameter(newState, "newState");
        // Intrinsics.areEqual is a null-safe equals, so the result rests on
        // GeofenceListState.equals.
        return Intrinsics.areEqual(oldState, newState);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Kotlin function entry point; both arguments are cast, so any other type throws
        // ClassCastException.
        return areStatesEqual((GeofenceListState)p1, (GeofenceListState)p2);
    }
}
