/*
 * Picks the ride list state out of the full app state for StateMapper's select step.
 */
package com.privalio.ridedashboard.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.RidesListState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class StateSelector extends Lambda<RidesListState>
        implements Function1<AppState, RidesListState> {
    public static final StateSelector INSTANCE = new StateSelector();

    StateSelector() {
        super(1);
    }

    @Override
    public final RidesListState invoke(AppState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getRidesListState();
    }
}
