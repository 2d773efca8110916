package com.privalio.feed.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.ActivityCenterState;

import kotlin.y.b.l_2;
import kotlin.y.c.m_2;

/**
 * Picks the activity center state from the app state for the selector.
 */
final class SelectActivityState extends m_2<ActivityCenterState> implements l_2<AppState, ActivityCenterState> {
    public static final SelectActivityState INSTANCE = new SelectActivityState();

    SelectActivityState() {
        super(1);
    }

    @Override
    public final ActivityCenterState invoke(AppState it) {
        // Throws on a null app state rather than passing null on.
        kotlin.y.c.l_2.e(it, "it");
        return it.getActivityCenterState();
    }
}
