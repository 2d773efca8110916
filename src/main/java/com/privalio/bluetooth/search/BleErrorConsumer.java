/*
 * Error handler for the device-found subscription in startSearch: it logs a fixed message and
 * drops the throwable, so the search timers still end the search.
 */
package com.privalio.bluetooth.search;

import io.reactivex.functions.Consumer;

final class BleErrorConsumer<T> implements Consumer<Throwable> {
    public static final BleErrorConsumer instance;

    @Override
    public final void accept(Throwable it) {
        DeviceSearcher deviceSearcher = DeviceSearcher.instance;
        DeviceSearcher.logMessage(deviceSearcher, "Error with BLE");
    }

    static {
        instance = new BleErrorConsumer();
    }
}
