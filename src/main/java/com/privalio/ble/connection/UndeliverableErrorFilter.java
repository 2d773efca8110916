/*
 * BleManager installs this as the global RxJava error handler. It receives errors no subscriber
 * could take, such as a BLE failure arriving after a connection was disposed, and throwing from it
 * turns every other error into a crash.
 */
package com.privalio.ble.connection;

import com.polidea.rxandroidble2.exceptions.BleException;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

// Swallows undeliverable BLE errors; anything else is rethrown
final class UndeliverableErrorFilter<T> implements Consumer<Throwable> {

    public static final UndeliverableErrorFilter INSTANCE = new UndeliverableErrorFilter();

    @Override
    public final void accept(Throwable throwable) {
        // Both tests must pass for the error to be dropped: an UndeliverableException caused by a
        // BleException is dropped, while a bare BleException or an undeliverable IOException is
        // rethrown.
        if (!(throwable instanceof UndeliverableException) || !(throwable.getCause() instanceof BleException)) {
            throw new RuntimeException("Unexpected Throwable in RxJavaPlugins error handler", throwable);
        }
    }
}
