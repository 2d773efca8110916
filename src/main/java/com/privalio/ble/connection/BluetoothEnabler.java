/*
 * Turns the default Bluetooth adapter back on; handleScanError posts it with a delay after
 * disabling the adapter.
 */
package com.privalio.ble.connection;

import android.bluetooth.BluetoothAdapter;
import android.util.Log;

final class BluetoothEnabler implements Runnable {

    public static final BluetoothEnabler INSTANCE = new BluetoothEnabler();

    @Override
    public final void run() {
        Log.d("ContentValues", "bluetooth adapter try to enable");
        BluetoothAdapter.getDefaultAdapter().enable();
    }
}
