/*
 * Turns each connection into a service discovery that emits the device's services; connect applies
 * it after MTU negotiation, so callers get services rather than the raw connection.
 */
package com.privalio.ble.connection;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDeviceServices;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

final class ServiceDiscoverer<T, R> implements Function<RxBleConnection, SingleSource<? extends RxBleDeviceServices>> {

    public static final ServiceDiscoverer INSTANCE = new ServiceDiscoverer();

    @Override
    public final SingleSource<? extends RxBleDeviceServices> apply(RxBleConnection connection) {

        return connection.discoverServices();
    }
}
