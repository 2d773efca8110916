package com.privalio.troubleshooting.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.DealerListState;

import kotlin.y.b.l_2;
import kotlin.y.c.m_2;

import l.b.f_2;

/**
 * Maps the app state stream to dealer list states and passes on only values that differ from the
 * previous one.
 */
final class StateMapper extends m_2<f_2<DealerListState>> implements l_2<f_2<AppState>, f_2<DealerListState>> {
    public static final StateMapper INSTANCE = new StateMapper();

    StateMapper() {
        super(1);
    }

    @Override // kotlin.y.b.l_2
    public final f_2<DealerListState> invoke(f_2<AppState> appState) {
        // Extracts the dealer list state, then drops repeats by equality.
        return appState.d(AppStateExtractor.INSTANCE).f(StateEqualityComparator.INSTANCE);
    }
}
