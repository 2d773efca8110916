/*
 * RxJava error consumer that prints the throwable's stack trace; the error goes no further.
 */
package com.privalio.assistance;

import io.reactivex.functions.Consumer;

final class ErrorLogger<T> implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    ErrorLogger() {
    }

    @Override
    public final void accept(Throwable th2) {
        th2.printStackTrace();
    }
}
