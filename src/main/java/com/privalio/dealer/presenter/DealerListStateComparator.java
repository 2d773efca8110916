/*
 * Equality test that DealerListStateSelector hands to skipRepeats: two DealerListState values
 * count as a repeat when Intrinsics.areEqual, a null-safe equals, finds them equal, so
 * DealerListPresenter never sees the same page state twice.
 */
package com.privalio.dealer.presenter;

import com.privalio.state2.DealerListState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DealerListStateComparator extends Lambda implements Function2 {
    public static final DealerListStateComparator INSTANCE = new DealerListStateComparator();

    DealerListStateComparator() {
        super(2);
    }

    public final boolean areEqual(DealerListState oldState, DealerListState newState) {
        Intrinsics.checkNotNullParameter(oldState, "oldState");
        Intrinsics.checkNotNullParameter(newState, "newState");
        return Intrinsics.areEqual(oldState, newState);
    }

    @Override
    public Object invoke(Object first, Object second) {
        // The arguments arrive untyped, so anything that is not a DealerListState throws
        // ClassCastException; the boolean result is boxed.
        return this.areEqual((DealerListState)first, (DealerListState)second);
    }
}
