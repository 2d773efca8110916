package com.privalio.assistance;

import g.a.d0.g_2;

/**
 * Error handler for the address lookup; it only prints the stack trace, so the screen shows
 * nothing for a failure.
 */
final class ErrorLogger<T> implements g_2<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    ErrorLogger() {
    }

    @Override
    public final void b(Throwable th2) {
        th2.printStackTrace();
    }
}
