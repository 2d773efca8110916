package com.privalio.bike.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.TheftCaseState;

import kotlin.y.b.l_2;
import kotlin.y.c.m_2;

/**
 * Picks the theft-case slice out of the whole app state.
 */
final class TheftStateSelector extends m_2<TheftCaseState> implements l_2<AppState, TheftCaseState> {
    public static final TheftStateSelector INSTANCE = new TheftStateSelector();

    TheftStateSelector() {
        super(1);
    }

    @Override
    public final TheftCaseState invoke(AppState it) {
        kotlin.y.c.l_2.e(it, "it");
        return it.getTheftCaseState();
    }
}
