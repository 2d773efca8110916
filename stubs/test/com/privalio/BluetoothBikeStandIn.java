// Stand-in for the bike's Bluetooth module (a device that can't be had here), for the tests: it
// plays the bike on Robolectric's Bluetooth shadows, so it is compiled with the tests only.
package com.privalio;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.privalio.ctkit.sdk.data.Bike;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * The phone's adapter is on, the bike advertises under its name (the backend bike's blename) and,
 * once the app connects, serves the GATT characteristics that the app's com.privalio.ble client
 * reads, writes and listens to, each holding zeros. It keeps every write in order and answers a
 * write of the password characteristic on the authentication status characteristic: 0 when it is
 * the bike's password (blepass), 1 when not.
 */
public final class BluetoothBikeStandIn {
    private static final String ADDRESS = "C0:FF:EE:00:00:01";
    private static final UUID SERVICE = uuid("1000");
    private static final UUID PASSWORD = uuid("1002");
    private static final UUID AUTH_STATUS = uuid("1003");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final String[] NOTIFYING = {"1003", "1051", "1052", "1053", "1054"};
    private static final String[] READ_WRITE = {"1002", "1021", "1022", "1023", "1024", "1025", "1026", "1027", "1028",
            "1029", "1030", "10A1", "10A2", "10A3", "10A4", "10A5", "10A6"};

    /** One write of the app: the characteristic and the bytes. */
    public static final class Write {
        public final UUID characteristic;
        public final byte[] value;

        Write(UUID characteristic, byte[] value) {
            this.characteristic = characteristic;
            this.value = value;
        }
    }

    private final String password;
    private final List<Write> writes = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean connected;

    private BluetoothBikeStandIn(String password) {
        this.password = password;
    }

    /** The characteristic with the given 16-bit part of the bike's UUID base. */
    public static UUID uuid(String part) {
        return UUID.fromString("003065A4-" + part + "-11E8-A8D5-435154454348");
    }

    /** Switches the phone's Bluetooth on and lets the backend's bike advertise under its Bluetooth name. */
    public static BluetoothBikeStandIn advertise(Bike backendBike) {
        String name = backendBike.getBluetoothName();
        String password = backendBike.getBluetoothPassword();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(name);
        BluetoothBikeStandIn bike = new BluetoothBikeStandIn(password);
        shadowOf(device).setGattConnectionInterceptor(bike::serve);
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        byte[] shortName = name.getBytes(StandardCharsets.UTF_8);
        byte[] advertisement = new byte[shortName.length + 5];
        advertisement[0] = 2;
        advertisement[1] = 0x01;
        advertisement[2] = 0x06;
        advertisement[3] = (byte) (shortName.length + 1);
        advertisement[4] = 0x09;
        System.arraycopy(shortName, 0, advertisement, 5, shortName.length);
        // One scan result with the signal strength fixed at -50 dBm stands for the bike, where a
        // real scan keeps reporting the device's advertisements with their measured strength.
        scanner.addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(advertisement), -50, SystemClock.elapsedRealtimeNanos()));
        return bike;
    }

    public boolean isConnected() {
        return connected;
    }

    /** The app's writes so far to the given characteristic, oldest first. */
    public List<byte[]> writesTo(UUID characteristic) {
        List<byte[]> out = new ArrayList<>();
        synchronized (writes) {
            for (Write w : writes) {
                if (w.characteristic.equals(characteristic)) {
                    out.add(w.value);
                }
            }
        }
        return out;
    }

    private void serve(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        ShadowBluetoothGatt shadow = Shadow.extract(gatt);
        for (String part : NOTIFYING) {
            BluetoothGattCharacteristic c = characteristic(part, BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ);
            BluetoothGattDescriptor config = new BluetoothGattDescriptor(CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
            c.addDescriptor(config);
            service.addCharacteristic(c);
            shadow.allowCharacteristicNotification(c);
        }
        for (String part : READ_WRITE) {
            service.addCharacteristic(characteristic(part, BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE));
        }
        shadow.addDiscoverableService(service);
        shadow.setGattCallback(new Recorder(shadow.getGattCallback(), service));
        new Handler(Looper.getMainLooper()).post(gatt::connect);
    }

    private static BluetoothGattCharacteristic characteristic(String part, int properties) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid(part), properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        c.setValue(new byte[20]);
        return c;
    }

    /** Passes the phone's GATT events on to the app's callback and plays the bike's side of them. */
    private final class Recorder extends BluetoothGattCallback {
        private final BluetoothGattCallback app;
        private final BluetoothGattService service;

        Recorder(BluetoothGattCallback app, BluetoothGattService service) {
            this.app = app;
            this.service = service;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            connected = newState == BluetoothGatt.STATE_CONNECTED;
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            app.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic c, byte[] value, int status) {
            app.onCharacteristicRead(gatt, c, value, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicRead(gatt, c, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            byte[] value = Arrays.copyOf(c.getValue(), c.getValue().length);
            writes.add(new Write(c.getUuid(), value));
            app.onCharacteristicWrite(gatt, c, status);
            if (PASSWORD.equals(c.getUuid())) {
                BluetoothGattCharacteristic authStatus = service.getCharacteristic(AUTH_STATUS);
                authStatus.setValue(new byte[]{(byte) (new String(value, StandardCharsets.UTF_8).equals(password) ? 0 : 1)});
                app.onCharacteristicChanged(gatt, authStatus);
            }
        }
    }
}
