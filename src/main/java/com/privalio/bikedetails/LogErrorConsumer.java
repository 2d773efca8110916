/*
 * A shared error handler for Rx subscriptions that only logs the throwable through Timber and
 * tells no view.
 */
package com.privalio.bikedetails;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

final class LogErrorConsumer<T> implements Consumer<Throwable> {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    LogErrorConsumer() {
    }

    @Override
    public final void accept(Throwable it) {
        Timber.e(it);
    }
}
