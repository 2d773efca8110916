/*
 * Returns, for any item, a timeout indicator that never emits, which timeoutFirstMessage passes to
 * timeout so that only the first item is timed.
 */
package com.privalio.util

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

// Gives every item a timeout that never fires
internal class EmptyTimeoutMapper<T, R> : Function<T?, ObservableSource<Long?>> {

    companion object {
        val instance: EmptyTimeoutMapper<Any, Any> = EmptyTimeoutMapper()
    }

    override fun apply(item: T & Any): ObservableSource<Long?> {
        return Observable.never()
    }
}
