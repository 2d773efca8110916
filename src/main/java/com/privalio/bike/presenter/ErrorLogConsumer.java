package com.privalio.bike.presenter;

/**
 * Error handler for the Bluetooth level stream that passes the throwable to n.a.a.d.
 */
final class ErrorLogConsumer<T> implements g.a.d0.g_2<Throwable> {
    public static final ErrorLogConsumer instance = new ErrorLogConsumer<>();

    @Override // g_2
    public final void b(Throwable error) {
        n.a.a.d(error);
    }
}
