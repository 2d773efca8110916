/*
 * Two-argument equality test that StateMapper passes to skipRepeats, so a dealer list state equal
 * to the one before it is not delivered again. Intrinsics.areEqual compares with equals and counts
 * two nulls as equal.
 */
package com.privalio.troubleshooting.presenter;

import com.privalio.state2.DealerListState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StateEqualityComparator extends Lambda implements Function2 {
    public static final StateEqualityComparator INSTANCE = new StateEqualityComparator();

    StateEqualityComparator() {
        super(2);
    }

    public final boolean statesEqual(DealerListState oldState, DealerListState newState) {
        return Intrinsics.areEqual(oldState, newState);
    }

    @Override // Function2
    public Object invoke(Object obj, Object obj2) {
        return Boolean.valueOf(statesEqual((DealerListState) obj, (DealerListState) obj2));
    }
}
