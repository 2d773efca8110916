/*
 * Subscription transform that RideListPresenter passes to AppStore.subscribe.
 */
package com.privalio.ridedashboard.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.RidesListState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.rekotlin.Subscription;
import kotlin.jvm.internal.Intrinsics;

// Narrows the app state to the ride list state and passes on only changed values.
final class StateMapper extends Lambda<Subscription<RidesListState>>
        implements Function1<Subscription<AppState>, Subscription<RidesListState>> {
    public static final StateMapper INSTANCE = new StateMapper();

    StateMapper() {
        super(1);
    }

    @Override
    public final Subscription<RidesListState> invoke(Subscription<AppState> appState) {
        Intrinsics.checkNotNullParameter(appState, "appState");
        // select comes before skipRepeats, so states are compared on the ride list part alone; a
        // change elsewhere in AppState leaves it equal and newState is not called.
        return appState.select(StateSelector.INSTANCE).skipRepeats(StateComparator.INSTANCE);
    }
}
