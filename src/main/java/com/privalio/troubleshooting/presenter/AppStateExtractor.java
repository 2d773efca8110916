/*
 * Picks the dealer list state out of the whole app state. StateMapper hands the shared INSTANCE to
 * select, so store subscriptions built there see only that part.
 */
package com.privalio.troubleshooting.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.DealerListState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AppStateExtractor extends Lambda<DealerListState> implements Function1<AppState, DealerListState> {
    public static final AppStateExtractor INSTANCE = new AppStateExtractor();

    AppStateExtractor() {
        super(1);
    }

    @Override // Function1
    public final DealerListState invoke(AppState it) {
        return it.getDealerListState();
    }
}
