package com.privalio.ridedashboard.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.RidesListState;

import kotlin.y.b.l_2;
import kotlin.y.c.m_2;

/**
 * Picks the ride list slice out of the whole app state.
 */
final class StateSelector extends m_2<RidesListState>
        implements l_2<AppState, RidesListState> {
    public static final StateSelector INSTANCE = new StateSelector();

    StateSelector() {
        super(1);
    }

    @Override
    public final RidesListState invoke(AppState it) {
        kotlin.y.c.l_2.e(it, "it");
        return it.getRidesListState();
    }
}
