/*
 * Shared RxJava error consumer that writes any Throwable it receives to the Timber error log and
 * keeps no state.
 */
package com.privalio.bike.presenter;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

final class BatteryErrorLogger<T> implements Consumer<Throwable> {
    public static final BatteryErrorLogger INSTANCE = new BatteryErrorLogger();

    BatteryErrorLogger() {
    }

    @Override
    public final void accept(Throwable error) {
        Timber.e(error);
    }
}
