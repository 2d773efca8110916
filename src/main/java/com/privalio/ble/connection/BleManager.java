/*
 * Wraps an RxAndroidBle client to scan for devices whose name starts with a prefix, connect to one
 * by address, and read or write its characteristics. Scan results run from startScan on the io
 * scheduler to the main thread and into matchScanResult, which stores a match and pushes its
 * BluetoothDevice to deviceFoundSubject. connect builds a shared connection observable that
 * readCharacteristic and writeCharacteristic reuse, so connect must run before them. The client,
 * scan subscription, disposable set and connection observable are static, so all instances share
 * them. disconnectSignal ends the connection, and disconnect also drops state observers.
 */
package com.privalio.ble.connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.privalio.ble.convert.ConnectionUtils;
import com.privalio.ble.CTBle;
import com.jakewharton.rx.ReplayingShare;
import com.polidea.rxandroidble2.LogOptions;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.polidea.rxandroidble2.exceptions.BleScanException;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class BleManager {

    /**
     * Static, so each new BleManager replaces the client for every instance, and the static
     * handleScanError restart path sees the latest one.
     */
    private static RxBleClient bleClient;
    private static Disposable scanSubscription;
    private static CompositeDisposable compositeDisposable;
    public static Observable<RxBleConnection> connectionObservable;

    /**
     * Last scan result whose name matched the filter; each later match overwrites it.
     */
    private RxBleDevice bleDevice;
    /**
     * Device chosen by the last connect call; isConnected and checkConnected read its state.
     */
    private RxBleDevice connectedDevice;
    private Disposable connectionSubscription;

    private final ObservableTransformer<RxBleConnection, RxBleConnection> connectionTransformer;
    /**
     * Emitting here completes every connection stream built by createConnectionObservable, which
     * tears down the link.
     */
    private final PublishSubject<Unit> disconnectSignal = PublishSubject.create();

    /**
     * Name prefix used when no scan has started; each startScan call replaces it, and
     * matchScanResult reads it through getDeviceFilter.
     */
    private String deviceFilter = "CK300";

    /**
     * PublishSubject replays nothing, so subscribers only see values emitted after they subscribe.
     */
    private PublishSubject<String> deviceNameSubject = PublishSubject.create();
    private PublishSubject<Throwable> errorSubject = PublishSubject.create();
    private PublishSubject<BluetoothDevice> deviceFoundSubject;

    public static final Companion companion = new Companion();

    /**
     * Besides creating the client, this sets library-wide BLE log options and a process-wide
     * RxJava error handler, so constructing one affects all RxJava code in the process.
     */
    public BleManager(Context context) {

        bleClient = RxBleClient.create(context);
        LogOptions.Builder logOptionsBuilder = new LogOptions.Builder();
        logOptionsBuilder.setLogLevel(4);
        Integer logSetting = 2;
        logOptionsBuilder.setMacAddressLogSetting(logSetting);
        logOptionsBuilder.setUuidsLogSetting(logSetting);
        logOptionsBuilder.setShouldLogAttributeValues(Boolean.TRUE);
        RxBleClient.updateLogOptions(logOptionsBuilder.build());
        RxJavaPlugins.setErrorHandler(UndeliverableErrorFilter.INSTANCE);
        deviceFoundSubject = PublishSubject.create();
        // Every connection that connect hands out first goes through MTU negotiation.
        connectionTransformer = MtuTransformer.INSTANCE;
    }

    /**
     * Match the found device with the known device
     */
    private final void matchScanResult(final ScanResult scanResult, final String deviceFilter) {

        RxBleDevice bleDevice = scanResult.getBleDevice();
        String deviceName = bleDevice.getName();
        // Devices that advertise no name are skipped.
        if (deviceName != null) {
            // The false argument makes the prefix check case-sensitive: with filter "CK300",
            // "CK300-12" matches but "ck300-12" and "XCK300" do not.
            if (StringsKt.startsWith(deviceName, deviceFilter, false)) {
                Log.d("Device found: ", (new StringBuilder()).append("\uD83D\uDC29 ").append(scanResult.getBleDevice()).append(" found").toString());

                this.bleDevice = scanResult.getBleDevice();
                if (this.bleDevice != null) {
                    PublishSubject<BluetoothDevice> foundSubject = this.deviceFoundSubject;
                    if (foundSubject != null) {
                        // Every matching result is emitted, with no check for a device already
                        // reported.
                        foundSubject.onNext(this.bleDevice.getBluetoothDevice());
                    }
                }

            }
        }
    }

    /**
     * True once startScan or handleScanError has stored a non-null subscription.
     */
    private final boolean isScanning() {
        return scanSubscription != null;
    }


    /**
     * Any scan error, not only a registration failure, restarts scanning with the last filter
     * through the shared client, after a pause.
     */
    private final void handleScanError(Throwable error) {
        // Only a BleScanException whose message contains "registration" (case-sensitive) triggers
        // the adapter restart; other errors just schedule the scan restart.
        if (error instanceof BleScanException) {
            String message = error.getMessage();
            if (message != null && StringsKt.contains(message, "registration", false)) {
                // Restart the adapter: disable now, enable again after a short delay
                BluetoothAdapter.getDefaultAdapter().disable();
                (new Handler()).postDelayed((Runnable) BluetoothEnabler.INSTANCE, 500L);
            }
        }

        // The restart waits a second (the adapter is on again by then) and is held in
        // scanSubscription, so stopScan() cancels it; a scan that keeps failing retries each
        // second.
        scanSubscription = Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(tick -> CTBle.Companion.getClient().startScan(deviceFilter));
        Log.e("Scan Failed: ", String.valueOf(error));
    }


    /**
     * establishConnection(false) connects directly instead of waiting for the device to appear.
     * ReplayingShare lets all subscribers share one link and replays the latest RxBleConnection to
     * late subscribers, so reads and writes reuse the open connection instead of opening another.
     */
    private final Observable<RxBleConnection> createConnectionObservable(RxBleDevice device) {

        return device
                .establishConnection(false)
                .takeUntil(this.disconnectSignal)
                .compose(ReplayingShare.instance());
    }

    private final Observable<ScanResult> buildScanObservable() {
        ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();

        settingsBuilder.setScanMode(1);
        settingsBuilder.setCallbackType(1);
        ScanSettings settings = settingsBuilder.build();
        // An empty filter passes every device; name matching happens later in matchScanResult.
        ScanFilter filter = (new ScanFilter.Builder()).build();
        RxBleClient bleClient = this.bleClient;
        return bleClient != null ? bleClient.scanBleDevices(settings, filter) : null;
    }

    /**
     * Signals sent while no connection stream is subscribed are lost, since the subject keeps
     * nothing.
     */
    private final void signalDisconnect() {
        this.disconnectSignal.onNext(Unit.INSTANCE);
    }


    /**
     * Ends connection-state observers first, then the connection itself.
     */
    public final void disconnect() {
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        if (compositeDisposable != null) {
            // dispose() disposes the set for good, so later additions to it are disposed at once.
            compositeDisposable.dispose();
        }
        this.signalDisconnect();
    }

    /**
     * Connects to the device with the given address. If that device is already connected,
     * the current connection is closed instead and null is returned.
     */
    public final Observable<RxBleDeviceServices> connect(String macAddress) {
        RxBleClient bleClient = this.bleClient;
        // A new device handle is looked up for the address on every call.
        this.connectedDevice = bleClient != null ? bleClient.getBleDevice(macAddress) : null;
        if (this.connectedDevice != null) {

            // The static connection observable is replaced on each call, even when the device
            // turns out to be connected already.
            connectionObservable = this.createConnectionObservable(this.connectedDevice);
        }

        // This makes connect a toggle: calling it for a connected device disconnects, and callers
        // must check for the null result.
        if (this.connectedDevice != null && ConnectionUtils.isConnected(this.connectedDevice)) {
            this.signalDisconnect();
            return null;
        }
        // Each subscriber gets the connection, waits for MTU negotiation, then receives the
        // discovered services on the main thread; doFinally runs on completion, error or dispose.
        return connectionObservable.compose(this.connectionTransformer)
                .flatMapSingle(ServiceDiscoverer.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new DisposableCallback());
    }

    /**
     * Inner, not static, so it can reset the enclosing instance's field.
     */
    final class DisposableCallback implements Action {
        @Override
        public void run() {
            connectionSubscription = (Disposable) null;
        }
    }

    public final PublishSubject<String> getDeviceNameSubject() {
        return this.deviceNameSubject;
    }

    public final String getDeviceFilter() {
        return this.deviceFilter;
    }


    public final PublishSubject<Throwable> getErrorSubject() {
        return this.errorSubject;
    }


    public final PublishSubject<BluetoothDevice> getDeviceFoundSubject() {
        return this.deviceFoundSubject;
    }

    /**
     * Returns null when connect has not picked a device, where isConnected returns false.
     */
    public final Boolean checkConnected() {
        return this.connectedDevice != null ? ConnectionUtils.isConnected(this.connectedDevice) : null;
    }

    public final boolean isConnected() {
        return this.connectedDevice != null && ConnectionUtils.isConnected(this.connectedDevice);
    }

    /**
     * Looks the device up by address on its own, so it can watch a device other than
     * connectedDevice. Each call adds another subscription, so calling it twice for one address
     * emits every state twice.
     */
    public final void observeConnectionState(String macAddress) {
        RxBleClient client = bleClient;
        RxBleDevice device = client != null ? client.getBleDevice(macAddress) : null;
        if (device != null) {
            Observable<RxBleConnection.RxBleConnectionState> stateObservable = device.observeConnectionStateChanges();
            if (stateObservable != null) {
                Observable<RxBleConnection.RxBleConnectionState> subscribedObservable = stateObservable.subscribeOn(Schedulers.io());
                if (subscribedObservable != null) {
                    Observable<RxBleConnection.RxBleConnectionState> observedObservable = subscribedObservable.observeOn(AndroidSchedulers.mainThread());
                    if (observedObservable != null) {
                        Disposable subscription = observedObservable.subscribe(new Consumer<RxBleConnection.RxBleConnectionState>() {
                            @Override
                            public final void accept(RxBleConnection.RxBleConnectionState state) {
                                // The state's enum name, such as CONNECTED, is what subscribers of
                                // deviceNameSubject receive.
                                getDeviceNameSubject().onNext(state.name());
                            }
                        }, ObserveErrorLogger.INSTANCE);
                        if (subscription != null) {
                            // A new set is made when none exists or the last one was disposed
                            // by disconnect(), so disconnect() can dispose this subscription.
                            if (compositeDisposable == null || compositeDisposable.isDisposed()) {
                                compositeDisposable = new CompositeDisposable();
                            }
                            CompositeDisposable disposables = compositeDisposable;
                            if (disposables != null) {
                                disposables.add(subscription);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Subscribing reuses the live shared connection if there is one, otherwise it opens one; each
     * emitted connection triggers one read. Unlike connect, results are not moved to the main
     * thread.
     */
    public final Observable<byte[]> readCharacteristic(UUID uuid) {
        Observable connection = connectionObservable;
        return connection.flatMapSingle(new CharacteristicReader(uuid));
    }

    public final void startScan(String filter) {
        // Stored before the scan starts so matchScanResult and any restart use the new prefix.
        this.deviceFilter = filter;
        Observable<ScanResult> scanObservable = this.buildScanObservable();
        Observable<ScanResult> subscribedObservable;
        Observable<ScanResult> observedObservable;
        Disposable subscription;
        // The subscription ends up null only when there is no client to scan with.
        if (scanObservable != null
                && (subscribedObservable = scanObservable.subscribeOn(Schedulers.io())) != null
                && (observedObservable = subscribedObservable.observeOn(AndroidSchedulers.mainThread())) != null) {
            subscription = observedObservable.subscribe(new Consumer<ScanResult>() {
                @Override
                public final void accept(ScanResult scanResult) {
                    BleManager.this.matchScanResult(scanResult, BleManager.this.getDeviceFilter());
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    // A lost link is also reported on the shared client's error subject before the
                    // general restart path runs.
                    if (error instanceof BleDisconnectedException) {
                        CTBle.Companion.getClient().getErrorSubject().onNext(error);
                    }
                    BleManager.this.handleScanError(error);
                }
            });
        } else {
            subscription = null;
        }
        // Replaces the stored reference without disposing an earlier scan, so stopScan must come
        // first to end it.
        scanSubscription = subscription;
    }

    public final void stopScan() {
        if (this.isScanning()) {
            Disposable subscription = scanSubscription;
            if (subscription != null) {
                subscription.dispose();
            }
        }

    }

    /**
     * Like readCharacteristic: it reuses or opens the shared connection and performs one write per
     * emitted connection.
     */
    public final Observable<byte[]> writeCharacteristic(UUID uuid, byte[] byteArray) {
        Observable connection = connectionObservable;
        return connection.flatMapSingle(new CharacteristicWriter(uuid, byteArray));
    }

    /**
     * Gives other code access to the static disposable set and connection observable without
     * holding an instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public final CompositeDisposable getCompositeDisposable() {
            return compositeDisposable;
        }

        public final Observable<RxBleConnection> getConnectionObservable() {
            return connectionObservable;
        }
    }
}
