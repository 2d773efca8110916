/*
 * Wraps AppStore.reduce as a two-argument Kotlin function object so the rekotlin Store can use it
 * as its reducer. invoke casts its arguments to Action and AppState.
 */
package com.privalio.store;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.rekotlin.Action;

final class AppReducerAdapter extends FunctionReferenceImpl implements Function2 {
    public static final AppReducerAdapter INSTANCE = new AppReducerAdapter();

    AppReducerAdapter() {
        super(2, AppStore.class, "appReducer", "appReducer(Lorg/rekotlin/Action;Lcom/privalio/store/AppState;)Lcom/privalio/store/AppState;", 1);
    }

    @Override
    public final AppState invoke(Object p1, Object p2) {
        return AppStore.reduce((Action) p1, (AppState) p2);
    }
}
