/*
 * Error handler for the deletion stream: it logs the throwable through Timber at error level and
 * takes no other action.
 */
package com.privalio.bikes.list.presenter;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

final class ErrorLogConsumer<T> implements Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override
    public final void accept(Throwable error) {
        Timber.e(error);
    }
}
