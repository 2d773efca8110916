package com.privalio.feed.presenter;

import com.privalio.state2.ActivityCenterState;

import kotlin.y.b.p;
import kotlin.y.c.l_2;
import kotlin.y.c.m_2;

/**
 * Tells the state stream whether two activity states are equal, so repeats are skipped.
 */
final class ActivityStateComparator extends m_2 implements p {
    public static final ActivityStateComparator INSTANCE = new ActivityStateComparator();

    ActivityStateComparator() {
        super(2);
    }

    public final boolean isSameState(ActivityCenterState oldState, ActivityCenterState newState) {
        l_2.e(oldState, "oldState");
        l_2.e(newState, "newState");
        // Uses equality, not identity, so a new but equal state object counts as unchanged.
        return l_2.a(oldState, newState);
    }

    @Override
    public Object k(Object oldState, Object newState) {
        return isSameState((ActivityCenterState) oldState, (ActivityCenterState) newState);
    }
}
