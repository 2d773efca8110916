package com.privalio.bike.presenter;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Error handler for the Bluetooth level stream that passes the throwable to Timber.e.
 */
final class ErrorLogConsumer<T> implements Consumer<Throwable> {
    public static final ErrorLogConsumer instance = new ErrorLogConsumer<>();

    @Override // Consumer
    public final void accept(Throwable error) {
        Timber.e(error);
    }
}
