package com.privalio.bluetooth.search;

import io.reactivex.functions.Consumer;

/**
 * A failed connect is only logged. Nothing is sent to the selected-device listener, so it keeps
 * waiting.
 */
final class ConnectErrorHandler<T> implements Consumer<Throwable> {
    public static final ConnectErrorHandler instance;

    @Override
    public final void accept(Throwable it) {
        DeviceSearcher deviceSearcher = DeviceSearcher.instance;
        DeviceSearcher.logMessage(deviceSearcher, "Failed to connect: " + it);
    }

    static {
        instance = new ConnectErrorHandler();
    }
}
