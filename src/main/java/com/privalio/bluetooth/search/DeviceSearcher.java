/*
 * Runs one process-wide Bluetooth bike search and connection, with all state in static fields.
 * startSearch starts a filtered scan, collects devices through FoundDeviceConsumer and starts two
 * timers: CheckResultTask runs checkSearchResults every checkInterval, and EndSearchTask runs
 * endSearch after searchTimeout. endSearch pushes the device list to the subject made by
 * observeSearchResults. connect reports success or failure to the subject made by
 * observeConnectedDevice, so each observe method must be called before the event it waits for.
 * cancelSearch undoes all of this.
 */
package com.privalio.bluetooth.search;

import android.bluetooth.BluetoothDevice;

import com.privalio.ble.CTBle;
import com.privalio.data.model.status.BikeStatus;

import com.polidea.rxandroidble2.RxBleDeviceServices;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.AsyncSubject;
import timber.log.Timber;

public final class DeviceSearcher {

    /**
     * Every method works on the static fields, so all callers share one search whichever reference
     * they hold.
     */
    public static final DeviceSearcher instance;
    /**
     * Made by observeConnectedDevice; DeviceConnectObserver completes it with the device and
     * ConnectErrorHandler fails it. It is null before the first call and after cancelSearch.
     */
    private static AsyncSubject<BluetoothDevice> selectedDeviceSubject;
    /**
     * Made by observeSearchResults and completed by endSearch; while it is null, endSearch emits
     * nothing.
     */
    private static AsyncSubject<ArrayList<BluetoothDevice>> searchResults;

    private static BluetoothDevice selectedDevice;
    private static CompositeDisposable disposables;
    /**
     * FoundDeviceConsumer fills it on the main thread and the timer checks read it; startTimers
     * and cancelSearch replace it with a new empty list.
     */
    private static ArrayList<BluetoothDevice> foundDevices;

    /**
     * Milliseconds from the start of a search until EndSearchTask forces it to end.
     */
    private static long searchTimeout = 30000L;
    /**
     * Milliseconds between result checks, and also the delay before the first one.
     */
    private static long checkInterval = 5000L;
    private static String deviceFilter = "CE";

    private static Timer checkResultTimer;
    private static Timer endSearchTimer;

    /**
     * Counts the checks that did not end the search. It is set back to 0 when a search starts.
     */
    private static int checkCount;

    private DeviceSearcher() {
    }

    // Accessors used by the timer tasks and subscription callbacks
    public static final void onCheckTick(DeviceSearcher searcher) {
        searcher.checkSearchResults();
    }

    public static final void logMessage(DeviceSearcher searcher, String message) {
        searcher.log(message);
    }

    public static final void onEndSearchTick(DeviceSearcher searcher) {
        searcher.endSearch();
    }

    /**
     * Ignores its argument and returns the live list, not a copy; FoundDeviceConsumer adds to it
     * directly.
     */
    public static final ArrayList getFoundDevices(DeviceSearcher searcher) {
        return DeviceSearcher.foundDevices;
    }

    public final AsyncSubject<BluetoothDevice> getSelectedDeviceSubject() {
        return DeviceSearcher.selectedDeviceSubject;
    }

    public final BluetoothDevice getSelectedDevice() {
        return DeviceSearcher.selectedDevice;
    }

    /**
     * Runs on the check timer's thread. With the 5000 ms interval, a device found at 3 s is in the
     * list at the 5 s tick, where checkCount is 0, so the count only rises to 1; the 10 s tick
     * then ends the search. From the second tick on, any non-empty list ends it. If nothing is
     * found, the count keeps climbing until EndSearchTask fires at 30 s.
     */
    private final void checkSearchResults() {
        log("Checking " + DeviceSearcher.checkCount);
        if (DeviceSearcher.foundDevices.size() > 1 && DeviceSearcher.checkCount > 1) {
            log("More than 1");
            endSearch();
            return;
        }
        if (DeviceSearcher.checkCount > 0 && !DeviceSearcher.foundDevices.isEmpty()) {
            log("Just 1, check twice");
            endSearch();
            return;
        }
        DeviceSearcher.checkCount = DeviceSearcher.checkCount + 1;
    }

    private final void log(String message) {
        Timber.d("\ud83e\udd76 " + message);
    }

    private final void endSearch() {
        log("End searching");
        // An AsyncSubject delivers only its last value, and only on completion, so onNext must
        // come before onComplete; the list sent is the same object FoundDeviceConsumer fills.
        AsyncSubject<ArrayList<BluetoothDevice>> resultsSubject = DeviceSearcher.searchResults;
        if (resultsSubject != null) {
            resultsSubject.onNext(DeviceSearcher.foundDevices);
        }
        AsyncSubject<ArrayList<BluetoothDevice>> resultsSubject2 = DeviceSearcher.searchResults;
        if (resultsSubject2 != null) {
            resultsSubject2.onComplete();
        }
        // This also cancels whichever timer is still pending, for example the 30 s deadline after
        // the check timer has ended the search.
        stopTimers();
    }

    /**
     * A cancelled Timer can never schedule again, which is why startTimers builds new ones.
     */
    private final void stopTimers() {
        Timer timer = DeviceSearcher.checkResultTimer;
        if (timer != null) {
            timer.cancel();
        }
        Timer timer2 = DeviceSearcher.endSearchTimer;
        if (timer2 != null) {
            timer2.cancel();
        }
    }

    private final void startTimers() {
        stopTimers();
        DeviceSearcher.checkCount = 0;
        DeviceSearcher.foundDevices = new ArrayList<>();
        DeviceSearcher.checkResultTimer = new Timer("checkResultTimer", true);
        Timer timer = DeviceSearcher.checkResultTimer;
        if (timer != null) {
            timer.scheduleAtFixedRate(new CheckResultTask(), DeviceSearcher.checkInterval, DeviceSearcher.checkInterval);
        }
        DeviceSearcher.endSearchTimer = new Timer("endSearchingTimer", true);
        Timer timer2 = DeviceSearcher.endSearchTimer;
        if (timer2 != null) {
            timer2.scheduleAtFixedRate(new EndSearchTask(), DeviceSearcher.searchTimeout, DeviceSearcher.searchTimeout);
        }
    }

    public final Observable<BikeStatus> observeBatteryStatus() {
        // Asks the device state to fetch bike information, then maps each map published on the
        // bike-info subject through BatteryStatusMapper.
        CTBle.Companion.getDeviceState().fetchBikeInformation();
        Observable<HashMap<String, String>> deviceValueBatteryStatus = CTBle.Companion.getDeviceState().getBikeInfoSubject();
        return deviceValueBatteryStatus.map(BatteryStatusMapper.instance);
    }

    public final void cancelSearch() {
        log("Cancel search");
        stopTimers();
        // clear disposes the scan and connect subscriptions but keeps the composite usable for the
        // next startSearch or connect.
        DeviceSearcher.disposables.clear();
        CTBle.Companion.getClient().stopScan();
        CTBle.Companion.getClient().disconnect();
        DeviceSearcher.selectedDevice = null;
        DeviceSearcher.foundDevices = new ArrayList<>();
        // Both subjects are dropped without completing, so existing subscribers get no further
        // events; a new search needs fresh observe calls.
        DeviceSearcher.searchResults = null;
        DeviceSearcher.selectedDeviceSubject = null;
    }

    /**
     * The connect subscription is kept in disposables so cancelSearch can stop it. On failure
     * ConnectErrorHandler logs and hands the error to the selected-device listener.
     */
    public final void connect(BluetoothDevice device) {
        log("CONNECT ME");
        Observable<RxBleDeviceServices> observable = CTBle.Companion.getClient().connect(device.getAddress());
        if (observable != null) {
            // The connect work runs on the io scheduler, while the success and error handlers run
            // on the main thread.
            Observable<RxBleDeviceServices> subscribeOn = observable.subscribeOn(Schedulers.io());
            if (subscribeOn != null) {
                Observable<RxBleDeviceServices> observeOn = subscribeOn.observeOn(AndroidSchedulers.mainThread());
                if (observeOn != null) {
                    Disposable subscription = observeOn.subscribe(new DeviceConnectObserver(device), ConnectErrorHandler.instance);
                    if (subscription != null) {
                        DeviceSearcher.disposables.add(subscription);
                    }
                }
            }
        }
    }

    public final Observable<BluetoothDevice> observeConnectedDevice() {
        // Each call replaces the subject, so only subscribers from the latest call hear about the
        // connection; those who subscribe after completion still get the device.
        DeviceSearcher.selectedDeviceSubject = AsyncSubject.create();
        AsyncSubject<BluetoothDevice> deviceSubject = DeviceSearcher.selectedDeviceSubject;
        if (deviceSubject != null) {
            Observable<BluetoothDevice> subscribeOn = deviceSubject.subscribeOn(Schedulers.io());
            if (subscribeOn != null) {
                return subscribeOn.observeOn(AndroidSchedulers.mainThread());
            }
        }
        return null;
    }

    public final Observable<ArrayList<BluetoothDevice>> observeSearchResults() {
        // Must be called before endSearch runs, or that search's results are never emitted.
        DeviceSearcher.searchResults = AsyncSubject.create();
        AsyncSubject<ArrayList<BluetoothDevice>> resultsSubject = DeviceSearcher.searchResults;
        if (resultsSubject != null) {
            Observable<ArrayList<BluetoothDevice>> subscribeOn = resultsSubject.subscribeOn(Schedulers.io());
            if (subscribeOn != null) {
                return subscribeOn.observeOn(AndroidSchedulers.mainThread());
            }
        }
        return null;
    }

    public final void setSelectedDevice(BluetoothDevice bluetoothDevice) {
        DeviceSearcher.selectedDevice = bluetoothDevice;
    }

    public final void startSearch() {
        CTBle.Companion.getClient().startScan(DeviceSearcher.deviceFilter);
        Observable<BluetoothDevice> observableFindDevices = CTBle.Companion.getClient().getDeviceFoundSubject();
        Observable<BluetoothDevice> observable = observableFindDevices;
        if (observable != null) {
            Observable<BluetoothDevice> subscribeOn = observable.subscribeOn(Schedulers.io());
            if (subscribeOn != null) {
                Observable<BluetoothDevice> observeOn = subscribeOn.observeOn(AndroidSchedulers.mainThread());
                if (observeOn != null) {
                    Disposable subscription = observeOn.subscribe(FoundDeviceConsumer.instance, BleErrorConsumer.instance);
                    if (subscription != null) {
                        DeviceSearcher.disposables.add(subscription);
                    }
                }
            }
        }
        startTimers();
        log("Setting up");
    }

    static {
        // Creates the composite and an empty list up front, so cancelSearch and the first found
        // device never meet null fields.
        instance = new DeviceSearcher();
        disposables = new CompositeDisposable();
        foundDevices = new ArrayList<>();
    }
}
