/*
 * Builds the theft-case subscription that TheftCasePresenter registers with the store, narrowing
 * app state to its theft-case slice.
 */
package com.privalio.bike.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.TheftCaseState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.rekotlin.Subscription;
import kotlin.jvm.internal.Intrinsics;

final class TheftStateMapper extends Lambda<Subscription<TheftCaseState>> implements Function1<Subscription<AppState>, Subscription<TheftCaseState>> {
    public static final TheftStateMapper INSTANCE = new TheftStateMapper();

    TheftStateMapper() {
        super(1);
    }

    @Override
    public final Subscription<TheftCaseState> invoke(Subscription<AppState> appState) {
        Intrinsics.checkNotNullParameter(appState, "appState");
        // Selecting first and then skipping repeats makes the comparison work on the slice, not on
        // the whole AppState.
        return appState.select(TheftStateSelector.INSTANCE).skipRepeats(TheftStateComparator.INSTANCE);
    }
}
