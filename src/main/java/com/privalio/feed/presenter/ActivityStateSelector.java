package com.privalio.feed.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.ActivityCenterState;

import kotlin.y.b.l_2;
import kotlin.y.c.m_2;

import l.b.f_2;

// Narrows the app state stream to the activity center state, skipping unchanged values.
final class ActivityStateSelector extends m_2<f_2<ActivityCenterState>>
        implements l_2<f_2<AppState>, f_2<ActivityCenterState>> {
    public static final ActivityStateSelector INSTANCE = new ActivityStateSelector();

    ActivityStateSelector() {
        super(1);
    }

    @Override
    public final f_2<ActivityCenterState> invoke(f_2<AppState> appState) {
        kotlin.y.c.l_2.e(appState, "appState");
        // Maps each app state to its activity part, then drops it when equal to the previous one.
        return appState.d(SelectActivityState.INSTANCE)
                .f(ActivityStateComparator.INSTANCE);
    }
}
