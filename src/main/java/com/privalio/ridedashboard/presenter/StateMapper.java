package com.privalio.ridedashboard.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.RidesListState;

import kotlin.y.b.l_2;
import kotlin.y.c.m_2;

import l.b.f_2;

// Narrows the app state to the ride list state and passes on only changed values.
final class StateMapper extends m_2<f_2<RidesListState>>
        implements l_2<f_2<AppState>, f_2<RidesListState>> {
    public static final StateMapper INSTANCE = new StateMapper();

    StateMapper() {
        super(1);
    }

    @Override
    public final f_2<RidesListState> invoke(f_2<AppState> appState) {
        kotlin.y.c.l_2.e(appState, "appState");
        // The comparator drops a new state equal to the previous one, so the presenter is not
        // called again for unchanged ride list states.
        return appState.d(StateSelector.INSTANCE).f(StateComparator.INSTANCE);
    }
}
