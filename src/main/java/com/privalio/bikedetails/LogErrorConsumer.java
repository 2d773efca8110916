package com.privalio.bikedetails;

import g.a.d0.g_2;

final class LogErrorConsumer<T> implements g_2<Throwable> {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    LogErrorConsumer() {
    }

    @Override
    public final void b(Throwable it) {
        n.a.a.d(it);
    }
}
