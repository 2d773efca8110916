/*
 * Projects the whole AppState onto its DealerListState slice; DealerListStateSelector passes
 * INSTANCE to select, so the subscriber sees only that slice.
 */
package com.privalio.dealer.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.DealerListState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class DealerListStateMapper extends Lambda<DealerListState> implements Function1<AppState, DealerListState> {
    public static final DealerListStateMapper INSTANCE = new DealerListStateMapper();

    DealerListStateMapper() {
        super(1);
    }

    @Override
    public final DealerListState invoke(AppState it) {
        // A null AppState throws here, before the slice is read.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getDealerListState();
    }
}
