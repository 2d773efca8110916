/*
 * Builds the activity list presenter's subscription from the whole app state stream; the presenter
 * passes the singleton INSTANCE when it subscribes.
 */
package com.privalio.feed.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.ActivityCenterState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.rekotlin.Subscription;

// Narrows the app state stream to the activity center state, skipping unchanged values.
final class ActivityStateSelector extends Lambda<Subscription<ActivityCenterState>>
        implements Function1<Subscription<AppState>, Subscription<ActivityCenterState>> {
    public static final ActivityStateSelector INSTANCE = new ActivityStateSelector();

    ActivityStateSelector() {
        super(1);
    }

    @Override
    public final Subscription<ActivityCenterState> invoke(Subscription<AppState> appState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appState, "appState");
        // Selecting first means repeats are judged on ActivityCenterState values with equals, so
        // changes elsewhere in the app state do not reach the presenter.
        return appState.select(SelectActivityState.INSTANCE)
                .skipRepeats(ActivityStateComparator.INSTANCE);
    }
}
