/*
 * Wraps an index-taking callback as a Kotlin Function0 that takes no arguments; invoke passes the
 * stored position and returns the callback's result.
 */
package com.privalio.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedAction implements Function0<Unit> {

    public interface IndexedCallback {
        Unit invoke(int i);
    }

    final IndexedCallback callback;
    final int position;

    public IndexedAction(IndexedCallback IndexedCallback, int i) {
        this.callback = IndexedCallback;
        this.position = i;
    }

    @Override
    public Unit invoke() {
        return this.callback.invoke(this.position);
    }
}
