/*
 * Collects devices from the scan into DeviceSearcher's found list, keeping one entry per device
 * name; it runs on the main thread as the success handler of the startSearch subscription.
 */
package com.privalio.bluetooth.search;

import android.bluetooth.BluetoothDevice;

import io.reactivex.functions.Consumer;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

final class FoundDeviceConsumer<T> implements Consumer<BluetoothDevice> {
    public static final FoundDeviceConsumer instance;

    // Adds the device unless one with the same name is already listed
    @Override
    public final void accept(BluetoothDevice device) {
        Iterator iterator = DeviceSearcher.getFoundDevices(DeviceSearcher.instance).iterator();
        Object match;
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            // Intrinsics.areEqual treats two null names as equal, so only the first unnamed device
            // is kept; two bikes that share a name also collapse into one entry.
            if (Intrinsics.areEqual(((BluetoothDevice) match).getName(), device.getName())) {
                break;
            }
        }
        if ((BluetoothDevice) match == null) {
            DeviceSearcher.getFoundDevices(DeviceSearcher.instance).add(device);
        }
    }

    static {
        instance = new FoundDeviceConsumer();
    }
}
