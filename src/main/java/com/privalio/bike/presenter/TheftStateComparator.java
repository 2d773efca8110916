package com.privalio.bike.presenter;

import com.privalio.state2.TheftCaseState;

import kotlin.y.b.p;
import kotlin.y.c.l_2;
import kotlin.y.c.m_2;

/**
 * Two states count as the same when they are equal, so unchanged slices are not redelivered.
 */
final class TheftStateComparator extends m_2 implements p {
    public static final TheftStateComparator INSTANCE = new TheftStateComparator();

    TheftStateComparator() {
        super(2);
    }

    public final boolean isSameState(TheftCaseState oldState, TheftCaseState newState) {
        l_2.e(oldState, "oldState");
        l_2.e(newState, "newState");
        return l_2.a(oldState, newState);
    }

    @Override
    public Object k(Object obj, Object obj2) {
        return Boolean.valueOf(isSameState((TheftCaseState) obj, (TheftCaseState) obj2));
    }
}
