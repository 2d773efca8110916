/*
 * Picks the activity center state out of the app state, serving as the selector the activity state
 * subscription applies before its repeat check; a single shared INSTANCE suffices since it holds
 * no state.
 */
package com.privalio.feed.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.ActivityCenterState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SelectActivityState extends Lambda<ActivityCenterState> implements Function1<AppState, ActivityCenterState> {
    public static final SelectActivityState INSTANCE = new SelectActivityState();

    SelectActivityState() {
        super(1);
    }

    @Override
    public final ActivityCenterState invoke(AppState it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return it.getActivityCenterState();
    }
}
