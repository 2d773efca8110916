package com.privalio.ble.convert;

import f.f.a.f0;
import f.f.a.g0;

import kotlin.y.c.l_2;

import org.jetbrains.annotations.NotNull;

public final class ConnectionUtils {

    /**
     * Get information if the device is connected.
     *
     * @return whether the connection state is connected.
     */
    public static final boolean isConnected(@NotNull g0 connection) {
        l_2.e(connection, "$this$isConnected");
        // Every state other than f0.a.CONNECTED yields false.
        return connection.d() == f0.a.CONNECTED;
    }
}
