/*
 * Narrows a store subscription from the whole AppState to its DealerListState and drops
 * consecutive equal states. TroubleshootingPresenter passes INSTANCE when it subscribes, so its
 * newState runs only when that state changes.
 */
package com.privalio.troubleshooting.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.DealerListState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.rekotlin.Subscription;

final class StateMapper extends Lambda<Subscription<DealerListState>> implements Function1<Subscription<AppState>, Subscription<DealerListState>> {
    public static final StateMapper INSTANCE = new StateMapper();

    StateMapper() {
        super(1);
    }

    @Override // Function1
    public final Subscription<DealerListState> invoke(Subscription<AppState> appState) {
        return appState.select(AppStateExtractor.INSTANCE).skipRepeats(StateEqualityComparator.INSTANCE);
    }
}
