package com.privalio.bluetooth.search;

import android.bluetooth.BluetoothDevice;

import com.privalio.ble2.BleConnectionManager;
import com.privalio.state.ConnectionState;

import f.f.a.h0;

import io.reactivex.functions.Consumer;

/**
 * Handles a successful connection to the device given to connect.
 */
final class DeviceConnectObserver<T> implements Consumer<h0> {
    private final BluetoothDevice device;

    DeviceConnectObserver(BluetoothDevice bluetoothDevice) {
        this.device = bluetoothDevice;
    }

    @Override
    public final void accept(h0 connection) {
        // The state and the selected device are set before the device is sent, so a listener that
        // calls getSelectedDevice sees the new one.
        BleConnectionManager.INSTANCE.setConnectionState(ConnectionState.Connected);
        DeviceSearcher.instance.setSelectedDevice(this.device);
        g.a.j0.a<BluetoothDevice> selectedDeviceSubject = DeviceSearcher.instance.getSelectedDeviceSubject();
        if (selectedDeviceSubject != null) {
            selectedDeviceSubject.onNext(this.device);
        }
        // Completing after one device means each observeConnectedDevice call yields at most one
        // device.
        g.a.j0.a<BluetoothDevice> completingSubject = DeviceSearcher.instance.getSelectedDeviceSubject();
        if (completingSubject != null) {
            completingSubject.onComplete();
        }
        DeviceSearcher.logMessage(DeviceSearcher.instance, "Connected to device");
    }
}
