/*
 * Equality test that StateMapper's skipRepeats uses to drop consecutive equal ride list states.
 */
package com.privalio.ridedashboard.presenter;

import com.privalio.state2.RidesListState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StateComparator extends Lambda
        implements Function2 {
    public static final StateComparator INSTANCE = new StateComparator();

    StateComparator() {
        super(2);
    }

    /**
     * Intrinsics.areEqual is null-safe and otherwise uses equals, so distinct instances equal by
     * equals count as repeats.
     */
    public final boolean areStatesEqual(RidesListState oldState, RidesListState newState) {
        Intrinsics.checkNotNullParameter(oldState, "oldState");
        Intrinsics.checkNotNullParameter(newState, "newState");
        return Intrinsics.areEqual(oldState, newState);
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Function2 entry point: casts both arguments and returns the result boxed.
        return areStatesEqual((RidesListState) first, (RidesListState) second);
    }
}
