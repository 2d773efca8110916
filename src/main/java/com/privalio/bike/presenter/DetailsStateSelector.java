package com.privalio.bike.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.BikeScreenState;

import kotlin.y.b.l_2;
import kotlin.y.c.m_2;

/**
 * Selects the same dashboard slice that BikeStateSelector selects.
 */
final class DetailsStateSelector extends m_2<BikeScreenState> implements l_2<AppState, BikeScreenState> {
    public static final DetailsStateSelector instance = new DetailsStateSelector();

    DetailsStateSelector() {
        super(1);
    }

    @Override // l_2
    public final BikeScreenState invoke(AppState appState) {
        kotlin.y.c.l_2.e(appState, "it");
        return appState.getBikeDashboardState();
    }
}
