/*
 * Projection that BikeStateObservable passes to select. It returns the bike dashboard slice of
 * AppState, the same slice that DetailsStateSelector reads.
 */
package com.privalio.bike.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.BikeScreenState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class BikeStateSelector extends Lambda<BikeScreenState> implements Function1<AppState, BikeScreenState> {
    public static final BikeStateSelector instance = new BikeStateSelector();

    BikeStateSelector() {
        super(1);
    }

    @Override // Function1
    public final BikeScreenState invoke(AppState appState) {
        // A null app state throws here at once rather than failing later.
        Intrinsics.checkNotNullParameter(appState, "it");
        return appState.getBikeDashboardState();
    }
}
