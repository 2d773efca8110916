package com.privalio.bike.presenter;

import com.privalio.state2.BikeBatteryState;

import kotlin.y.b.p;
import kotlin.y.c.l_2;
import kotlin.y.c.m_2;

/**
 * Equality test used to suppress repeated battery states; it relies on the state's equals, so
 * equal data is not re-rendered.
 */
final class BatteryStateComparator extends m_2 implements p {
    public static final BatteryStateComparator instance = new BatteryStateComparator();

    BatteryStateComparator() {
        super(2);
    }

    public final boolean areStatesEqual(BikeBatteryState bikeBatteryState, BikeBatteryState bikeBatteryState2) {
        l_2.e(bikeBatteryState, "oldState");
        l_2.e(bikeBatteryState2, "newState");
        return l_2.a(bikeBatteryState, bikeBatteryState2);
    }

    @Override
    public Object k(Object oldState, Object newState) {
        return areStatesEqual((BikeBatteryState) oldState, (BikeBatteryState) newState);
    }
}
