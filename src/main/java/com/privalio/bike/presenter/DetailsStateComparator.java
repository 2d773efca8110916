package com.privalio.bike.presenter;

import com.privalio.state2.BikeScreenState;

import kotlin.y.b.p;
import kotlin.y.c.l_2;
import kotlin.y.c.m_2;

/**
 * Equality test for dashboard states; duplicate consecutive states are not passed to the details
 * presenter.
 */
final class DetailsStateComparator extends m_2 implements p {
    public static final DetailsStateComparator instance = new DetailsStateComparator();

    DetailsStateComparator() {
        super(2);
    }

    public final boolean areStatesEqual(BikeScreenState bikeScreenState, BikeScreenState bikeScreenState2) {
        l_2.e(bikeScreenState, "oldState");
        l_2.e(bikeScreenState2, "newState");
        return l_2.a(bikeScreenState, bikeScreenState2);
    }

    @Override
    public Object k(Object oldState, Object newState) {
        return areStatesEqual((BikeScreenState) oldState, (BikeScreenState) newState);
    }
}
