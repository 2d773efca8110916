package com.privalio.bluetooth.search;

import android.bluetooth.BluetoothDevice;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.AsyncSubject;

/**
 * A failed connect is logged and handed to the selected-device listener as its error, so it stops
 * waiting.
 */
final class ConnectErrorHandler<T> implements Consumer<Throwable> {
    public static final ConnectErrorHandler instance;

    @Override
    public final void accept(Throwable it) {
        DeviceSearcher deviceSearcher = DeviceSearcher.instance;
        DeviceSearcher.logMessage(deviceSearcher, "Failed to connect: " + it);
        AsyncSubject<BluetoothDevice> selectedDeviceSubject = deviceSearcher.getSelectedDeviceSubject();
        if (selectedDeviceSubject != null) {
            selectedDeviceSubject.onError(it);
        }
    }

    static {
        instance = new ConnectErrorHandler();
    }
}
