/*
 * Equality test that BatterySelector gives to skipRepeats. Two battery states count as repeats
 * when Intrinsics.areEqual returns true, which means equals() on the state objects, so a
 * subscriber is not called again for an equal state.
 */
package com.privalio.bike.presenter;

import com.privalio.state2.BikeBatteryState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BatteryStateComparator extends Lambda implements Function2 {
    public static final BatteryStateComparator instance = new BatteryStateComparator();

    BatteryStateComparator() {
        super(2);
    }

    public final boolean areStatesEqual(BikeBatteryState bikeBatteryState, BikeBatteryState bikeBatteryState2) {
        Intrinsics.checkNotNullParameter(bikeBatteryState, "oldState");
        Intrinsics.checkNotNullParameter(bikeBatteryState2, "newState");
        return Intrinsics.areEqual(bikeBatteryState, bikeBatteryState2);
    }

    @Override
    public Object invoke(Object oldState, Object newState) {
        // Bridges the untyped Function2 call to the typed check; an argument that is not a
        // BikeBatteryState fails with a ClassCastException.
        return areStatesEqual((BikeBatteryState) oldState, (BikeBatteryState) newState);
    }
}
