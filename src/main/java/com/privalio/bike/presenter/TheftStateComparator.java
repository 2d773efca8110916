/*
 * Equality test that skipRepeats uses on the theft-case subscription. Two TheftCaseState values
 * count as the same when equals holds, so an equal state is not delivered again.
 */
package com.privalio.bike.presenter;

import com.privalio.state2.TheftCaseState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TheftStateComparator extends Lambda implements Function2 {
    public static final TheftStateComparator INSTANCE = new TheftStateComparator();

    TheftStateComparator() {
        super(2);
    }

    public final boolean isSameState(TheftCaseState oldState, TheftCaseState newState) {
        Intrinsics.checkNotNullParameter(oldState, "oldState");
        Intrinsics.checkNotNullParameter(newState, "newState");
        return Intrinsics.areEqual(oldState, newState);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Boxes the result for the untyped Function2 entry point that the subscription calls.
        return Boolean.valueOf(isSameState((TheftCaseState) obj, (TheftCaseState) obj2));
    }
}
