/*
 * Equality test that DetailsStateObservable gives to skipRepeats. Two dashboard states count as
 * repeats when Intrinsics.areEqual returns true, which means equals() on the states, so
 * BikeDetailsPresenter is not notified again for an equal state.
 */
package com.privalio.bike.presenter;

import com.privalio.state2.BikeScreenState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DetailsStateComparator extends Lambda implements Function2 {
    public static final DetailsStateComparator instance = new DetailsStateComparator();

    DetailsStateComparator() {
        super(2);
    }

    public final boolean areStatesEqual(BikeScreenState bikeScreenState, BikeScreenState bikeScreenState2) {
        Intrinsics.checkNotNullParameter(bikeScreenState, "oldState");
        Intrinsics.checkNotNullParameter(bikeScreenState2, "newState");
        return Intrinsics.areEqual(bikeScreenState, bikeScreenState2);
    }

    @Override
    public Object invoke(Object oldState, Object newState) {
        // Casts the untyped Function2 arguments to the typed check; any other type throws a
        // ClassCastException.
        return areStatesEqual((BikeScreenState) oldState, (BikeScreenState) newState);
    }
}
