package com.privalio.bike.presenter;

/**
 * Shared error handler that only logs, so battery stream errors never reach the view.
 */
final class BatteryErrorLogger<T> implements g.a.d0.g_2<Throwable> {
    public static final BatteryErrorLogger INSTANCE = new BatteryErrorLogger();

    BatteryErrorLogger() {
    }

    @Override
    public final void b(Throwable error) {
        n.a.a.d(error);
    }
}
