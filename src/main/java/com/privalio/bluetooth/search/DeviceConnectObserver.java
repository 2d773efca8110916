/*
 * Success handler for DeviceSearcher.connect. Once the connection yields its services, it marks
 * the connection manager Connected, records the device as selected, hands that device to whoever
 * called observeConnectedDevice, and then logs.
 */
package com.privalio.bluetooth.search;

import android.bluetooth.BluetoothDevice;

import com.privalio.ble2.BleConnectionManager;
import com.privalio.state.BikeStatus;

import com.polidea.rxandroidble2.RxBleDeviceServices;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.AsyncSubject;

final class DeviceConnectObserver<T> implements Consumer<RxBleDeviceServices> {
    private final BluetoothDevice device;

    DeviceConnectObserver(BluetoothDevice bluetoothDevice) {
        this.device = bluetoothDevice;
    }

    @Override
    public final void accept(RxBleDeviceServices connection) {
        BleConnectionManager.INSTANCE.setState(BikeStatus.Connected);
        DeviceSearcher.instance.setSelectedDevice(this.device);
        AsyncSubject<BluetoothDevice> selectedDeviceSubject = DeviceSearcher.instance.getSelectedDeviceSubject();
        if (selectedDeviceSubject != null) {
            selectedDeviceSubject.onNext(this.device);
        }
        // An AsyncSubject passes on its last value only when it completes, so this onComplete is
        // what actually releases the device; onNext alone would leave listeners waiting.
        AsyncSubject<BluetoothDevice> completingSubject = DeviceSearcher.instance.getSelectedDeviceSubject();
        if (completingSubject != null) {
            completingSubject.onComplete();
        }
        DeviceSearcher.logMessage(DeviceSearcher.instance, "Connected to device");
    }
}
