/*
 * Global RxJava error consumer that swallows every undeliverable error: network and interruption
 * errors silently, and anything else with a debug log line.
 */
package com.privalio.base;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.net.SocketException;

import timber.log.Timber;

final class ErrorHandler<T> implements Consumer<Throwable> {

    public static final ErrorHandler INSTANCE = new ErrorHandler();

    ErrorHandler() {
    }

    @Override
    public final void accept(Throwable e) {
        if (e instanceof UndeliverableException) {
            // RxJava wraps errors it could not deliver; one level is unwrapped so the checks below
            // see the real cause.
            e = e.getCause();
        }

        if (e instanceof IOException || e instanceof SocketException) {             // Ignore network issues
            return;
        } else if (e instanceof InterruptedException) {                             // Ignore interruptions
            return;
        } else {
            Timber.tag("RXJAVA").d("Snoozed an issue (concurrent modification)");
            return;
        }
    }
}
