package com.privalio.ridedashboard.presenter;

import com.privalio.state2.RidesListState;

import kotlin.y.b.p;
import kotlin.y.c.l_2;
import kotlin.y.c.m_2;

/**
 * Two-argument equality check used to drop repeated ride list states.
 */
final class StateComparator extends m_2
        implements p {
    public static final StateComparator INSTANCE = new StateComparator();

    StateComparator() {
        super(2);
    }

    /**
     * Equality uses the state's own equals, not identity; both arguments must be non-null.
     */
    public final boolean areStatesEqual(RidesListState oldState, RidesListState newState) {
        l_2.e(oldState, "oldState");
        l_2.e(newState, "newState");
        return l_2.a(oldState, newState);
    }

    @Override
    public Object k(Object first, Object second) {
        return areStatesEqual((RidesListState) first, (RidesListState) second);
    }
}
