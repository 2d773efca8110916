package com.privalio.bikes.list.presenter;

import g.a.d0.g_2;

/**
 * Error handler that logs the failure and otherwise swallows it.
 */
final class ErrorLogConsumer<T> implements g_2<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override
    public final void b(Throwable error) {
        n.a.a.d(error);
    }
}
