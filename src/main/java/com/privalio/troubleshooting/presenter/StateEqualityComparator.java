package com.privalio.troubleshooting.presenter;

import com.privalio.state2.DealerListState;

import kotlin.y.b.p;
import kotlin.y.c.l_2;
import kotlin.y.c.m_2;

/**
 * Two-argument predicate for the distinct step. Returning true means the new state is skipped.
 */
final class StateEqualityComparator extends m_2 implements p {
    public static final StateEqualityComparator INSTANCE = new StateEqualityComparator();

    StateEqualityComparator() {
        super(2);
    }

    public final boolean statesEqual(DealerListState oldState, DealerListState newState) {
        // Null-aware equality through DealerListState.equals, not reference identity.
        return l_2.a(oldState, newState);
    }

    @Override // kotlin.y.b.p
    public Object k(Object obj, Object obj2) {
        return Boolean.valueOf(statesEqual((DealerListState) obj, (DealerListState) obj2));
    }
}
