package com.privalio.bike.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.TheftCaseState;

import kotlin.y.b.l_2;
import kotlin.y.c.m_2;

import l.b.f_2;

/**
 * Narrows the app state to the theft-case state and drops updates equal to the previous one.
 */
final class TheftStateMapper extends m_2<f_2<TheftCaseState>> implements l_2<f_2<AppState>, f_2<TheftCaseState>> {
    public static final TheftStateMapper INSTANCE = new TheftStateMapper();

    TheftStateMapper() {
        super(1);
    }

    @Override
    public final f_2<TheftCaseState> invoke(f_2<AppState> appState) {
        kotlin.y.c.l_2.e(appState, "appState");
        return appState.d(TheftStateSelector.INSTANCE).f(TheftStateComparator.INSTANCE);
    }
}
