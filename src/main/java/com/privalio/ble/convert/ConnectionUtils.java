package com.privalio.ble.convert;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ConnectionUtils {

    /**
     * Get information if the device is connected.
     *
     * @return whether the connection state is connected.
     */
    public static final boolean isConnected(@NotNull RxBleDevice connection) {
        Intrinsics.checkNotNullParameter(connection, "$this$isConnected");
        // Every state other than RxBleConnection.RxBleConnectionState.CONNECTED yields false.
        return connection.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED;
    }
}
