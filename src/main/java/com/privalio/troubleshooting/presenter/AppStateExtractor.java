package com.privalio.troubleshooting.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.DealerListState;

import kotlin.y.b.l_2;
import kotlin.y.c.m_2;

/**
 * Selector from AppState to its dealer list state, kept as a singleton for reuse.
 */
final class AppStateExtractor extends m_2<DealerListState> implements l_2<AppState, DealerListState> {
    public static final AppStateExtractor INSTANCE = new AppStateExtractor();

    AppStateExtractor() {
        super(1);
    }

    @Override // kotlin.y.b.l_2
    public final DealerListState invoke(AppState it) {
        // Returns the slice as it is, with no copy or null handling of its own.
        return it.getDealerListState();
    }
}
