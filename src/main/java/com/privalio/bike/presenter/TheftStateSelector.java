/*
 * Selector that picks the TheftCaseState slice out of the whole AppState for the theft-case
 * subscription; it holds no state, so one shared instance is used.
 */
package com.privalio.bike.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.TheftCaseState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class TheftStateSelector extends Lambda<TheftCaseState> implements Function1<AppState, TheftCaseState> {
    public static final TheftStateSelector INSTANCE = new TheftStateSelector();

    TheftStateSelector() {
        super(1);
    }

    @Override
    public final TheftCaseState invoke(AppState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getTheftCaseState();
    }
}
