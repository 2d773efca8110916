/*
 * Drives one bike's Bluetooth link from a singleton: activateBike starts a name-filtered scan,
 * searchDevices connects to a device the client reports, and onConnected fetches software versions
 * once per activation. Each status change is sent three ways together: onto stateSubject, to the
 * optional stateListener, and into the state field, so both observers and pollers see it. Rx
 * subscriptions run on the io scheduler and deliver on the main thread. Connection subscriptions
 * are gathered in disposables, which disconnect disposes and the getter then replaces. Engine and
 * ECU lock commands go out only after activateBike has set bikePassword, and battery and range are
 * read from the client's bike information map.
 */
package com.privalio.ble2

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Handler

import com.privalio.ble.CTBle
import com.privalio.ble.model.BikeProperty
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.state.BikeStatus
import com.privalio.util.AppUtils.timeoutFirstMessage
import com.privalio.util.analytics.Analytics
import com.privalio.util.analytics.AnalyticsEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import timber.log.Timber

object BleConnectionManager {
    /**
     * Holds the latest status. searchDevices reads it to ignore further devices while a connection
     * is in progress.
     */
    var state: BikeStatus = BikeStatus.Unset
    var stateListener: StateListener? = null
    private var callback: BleCallback? = null
    /**
     * A BehaviorSubject replays the latest status to each new subscriber, so late observers still
     * get the current state.
     */
    val stateSubject = BehaviorSubject.create<BikeStatus>()
    var disposables = CompositeDisposable()
        get() {
            if (field.isDisposed) {
                field = CompositeDisposable()
            }
            return field
        }
        private set
    /**
     * Handler() with no arguments binds to the Looper of the thread that first initialises this
     * object.
     */
    val handler = Handler()

    /**
     * The last device the scan reported. Failure and timeout analytics read its name.
     */
    private var device: BluetoothDevice? = null
    /**
     * Replaced on each searchDevices call and disposed in disconnect.
     */
    private var scanDisposable: Disposable? = null
    /**
     * Held apart from disposables, so disconnect does not dispose it.
     */
    private var staticDisposable: Disposable? = null

    private var deviceName = "not_defined"
    /**
     * Null until activateBike runs. Only its presence matters to the power and ECU commands; its
     * value is never passed to them.
     */
    private var bikePassword: String? = null
    /**
     * Reset by each activateBike, so software versions are fetched at most once per activation.
     */
    private var isStaticFetched = false


    /**
     * Returns true only when an adapter exists and is enabled. Otherwise it reports BleNotFound or
     * BleOff but leaves the state field unchanged. It also stops the scan only in the no-adapter
     * case.
     */
    fun checkAdapter(): Boolean {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null) {
            stateSubject.onNext(BikeStatus.BleNotFound)
            stateListener?.onStateChanged(BikeStatus.BleNotFound)
            CTBle.getInstance().client.stopScan()
            return false
        } else if (!adapter.isEnabled) {
            stateSubject.onNext(BikeStatus.BleOff)
            stateListener?.onStateChanged(BikeStatus.BleOff)
            Analytics.logEvent(AnalyticsEvent.BLE_OFF, mapOf("ble_bike_name" to "not_defined"))
            return false
        }
        return true
    }

    fun setCallback(callback: BleCallback?) {
        this.callback = callback
    }

    /**
     * Listen for found devices and connect to them, timing out when
     * no device is found within 30 seconds.
     */
    fun searchDevices() {

        stateListener?.onStateChanged(BikeStatus.Searching)
        stateSubject.onNext(BikeStatus.Searching)
        state = BikeStatus.Searching
        // Drops any earlier device listener, so a repeated call does not connect through two
        // subscriptions.
        scanDisposable?.dispose()
        // If the client has no deviceFoundSubject, scanDisposable becomes null and nothing is
        // listened for.
        scanDisposable = CTBle.getInstance().client.deviceFoundSubject?.let {
            // A 30-second timeout reaches TimeoutHandler as an error, which reports BikeNotFound.
            it.timeoutFirstMessage(30L, TimeUnit.SECONDS)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ device ->
                    run {
                        // Stop accepting devices if there is already a connection.
                        if(this.state == BikeStatus.Connecting){
                            // Only Connecting blocks here. In any other state, such as Connected,
                            // each newly found device starts another connect.
                            return@subscribe
                        }

                        Analytics.logEvent(AnalyticsEvent.BLE_DISCOVER_DEVICE, mapOf("ble_bike_name" to (device?.name?: "not_defined")))
                        this.device = device
                        connect(device!!)
                    }
                }, TimeoutHandler)
        }
    }

    fun switchEngine(on: Boolean) {
        Timber.d("[BLE Service] Switch engine $on")
        if (on) {
            Analytics.logEvent(AnalyticsEvent.BLE_POWER_ON, mapOf("ble_bike_name" to deviceName))
            powerOn()
        } else {
            Analytics.logEvent(AnalyticsEvent.BLE_POWER_OFF, mapOf("ble_bike_name" to deviceName))
            powerOff()
        }
    }

    /**
     * Each call requests fresh bike information after building the mapped stream, unlike
     * observeRange, which only maps.
     */
    fun observeBatteryLevel(): Observable<Int> {
        val observable = CTBle.getInstance().deviceState.bikeInfoSubject
            .map(BatteryLevelMapper)
        CTBle.getInstance().deviceState.fetchBikeInformation()
        return observable
    }


    /**
     * Start scanning for devices with the given name.
     */
    private fun startScan(name: String) {
        // Ends any earlier scan before the new one starts. observeLinkState then adds another
        // error subscription on every call, and these pile up in disposables until disconnect.
        stopScan()
        observeLinkState()
        stateSubject.onNext(BikeStatus.Searching)
        stateListener?.onStateChanged(BikeStatus.Searching)
        state = BikeStatus.Searching
        Analytics.logEvent(AnalyticsEvent.BLE_START_SCAN, mapOf("ble_bike_name" to name))
        CTBle.getInstance().client.startScan(name)

    }

    /**
     * Activate the given bike and start scanning for it.
     */
    fun activateBike(bike: Bike?) {
        if (bike != null) {
            stateSubject.onNext(BikeStatus.Searching)
            stateListener?.onStateChanged(BikeStatus.Searching)
            state = BikeStatus.Searching
            // A bike without a password gets an empty string, which still counts as set, so engine
            // and ECU commands are still sent.
            bikePassword = bike.bluetoothPassword?: ""
            isStaticFetched = false
            // With no Bluetooth name, the scan falls back to the "CE" name filter; the analytics
            // below label this case with_ce_filter.
            startScan(bike.bluetoothName?: "CE")

            if(bike.bluetoothName != null){
                bike.bluetoothName?.let {
                    Analytics.logEvent(AnalyticsEvent.BLE_SET_ACTIVE, mapOf("ble_bike_name" to it,
                        "ble_search_type" to  "with_full_name"))
                }
            } else {
                Analytics.logEvent(AnalyticsEvent.BLE_SET_ACTIVE, mapOf("ble_bike_name" to  "not_defined",
                    "ble_search_type" to  "with_ce_filter"))
            }
        }
    }

    private fun stopScan() {
        CTBle.getInstance().client.stopScan()
        Analytics.logEvent(AnalyticsEvent.BLE_STOP_SCAN, mapOf("ble_bike_name" to deviceName))
    }

    /**
     * Power off the bike.
     */
    private fun powerOff() {
        // The password is only checked for null; setBikeOnOff receives just the on/off flag.
        bikePassword?.let {
            CTBle.getInstance().commandWriter.setBikeOnOff(false)
        }
    }

    /**
     * Turn the engine on.
     */
    private fun powerOn() {
        bikePassword?.let {
            CTBle.getInstance().commandWriter.setBikeOnOff(true)
        }
    }

    /**
     * Turn ecu off
     */
    private fun ecuOff() {
        bikePassword?.let {
            CTBle.getInstance().commandWriter.setEcuLockOnOff(false)
        }
    }

    /**
     * Turn ecu on
     */
    private fun ecuOn() {
        bikePassword?.let {
            CTBle.getInstance().commandWriter.setEcuLockOnOff(true)
        }
    }

    /**
     * Try to connect to bluetooth device.
     */
    private fun connect(device: BluetoothDevice) {
        // Connecting is set before anything else, so the device listener in searchDevices ignores
        // devices found from now on.
        stateSubject.onNext(BikeStatus.Connecting)
        state = BikeStatus.Connecting
        stopScan()

        // Stored for all later analytics events, including disconnects and software versions.
        deviceName = device.name ?: "not_defined"
        Analytics.logEvent(
            AnalyticsEvent.BLE_DISCOVER_DEVICE_MATCH,
            mapOf("ble_bike_name" to deviceName)
        )
        Timber.d("[BLE Service] Connecting to device")
        // Status strings from this stream go to DisconnectStatusObserver, and a stream error
        // counts as a failed connection. Each connect call adds one more such subscription.
        CTBle.getInstance().client.deviceNameSubject.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(DisconnectStatusObserver, ConnectFailureHandler)?.let {
                disposables.add(it)
            }

        // The result of observeConnectionState is discarded. Every value the connect stream emits
        // calls onConnected.
        CTBle.getInstance().client.connect(device.address)?.doOnNext {
            CTBle.getInstance().client.observeConnectionState(device.address)
        }?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                onConnected(device.name ?: "not_defined")
            }, ConnectErrorHandler)?.let {
                disposables.add(it)
            }
    }

    /**
     * Observe the link status and report disconnects.
     */
    private fun observeLinkState() {
        CTBle.getInstance().client.errorSubject.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(DisconnectHandler)?.let {
                disposables.add(it)
            }
    }

    private fun fetchStaticInfo() {
        // Overwrites any earlier reference without disposing it.
        staticDisposable =  CTBle.getInstance().connectionState.statsSubject
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(SoftwareVersionHandler, StaticFetchErrorHandler)
    }

    /**
     * Called when the connection was established.
     * When first connected the static values (software versions) are retrieved from the bike.
     */
    private fun onConnected(bikeName: String) {
        Timber.d("[BLE Service] Connected with  bike")
        // The flag is set before fetching, so reconnects within one activation skip the version
        // fetch.
        if (!isStaticFetched) {
            isStaticFetched = true
            fetchStaticInfo()
        }
        Analytics.logEvent(AnalyticsEvent.BLE_DID_CONNECT, mapOf("ble_bike_name" to bikeName))
        stateListener?.onStateChanged(BikeStatus.Connected)
        stateSubject.onNext(BikeStatus.Connected)
        state = BikeStatus.Connected
    }

    /**
     * Called when a connection attempt failed; reports the disconnected state.
     */
    private fun onConnectionFailed() {
        stateSubject.onNext(BikeStatus.Disconnected)
        stateListener?.onStateChanged(BikeStatus.Disconnected)
        state = BikeStatus.Disconnected
        Timber.d("[BLE Service] Connection failed")
        Analytics.logEvent(
            AnalyticsEvent.BLE_DID_FAIL_TO_CONNECT,
            mapOf("ble_bike_name" to (device?.getName() ?: ""))
        )
    }

    /**
     * Disconnect from device.
     */
    fun disconnect() {
        Timber.d("[BLE Service] Disconnect device")
        // The link is dropped before the scan and the subscriptions, and Unset is reported before
        // the subscriptions are disposed.
        CTBle.getInstance().client.disconnect()
        stopScan()
        scanDisposable?.dispose()
        stateSubject.onNext(BikeStatus.Unset)
        stateListener?.onStateChanged(BikeStatus.Unset)
        state = BikeStatus.Unset
        // Disposes the connect, status and error subscriptions. The disposables getter supplies a
        // fresh container on the next add. staticDisposable is not part of it.
        disposables.dispose()
        Analytics.logEvent(
            AnalyticsEvent.BLE_DISCONNECT_ALL,
            mapOf("ble_bike_name" to deviceName)
        )
    }

    fun switchLock(on: Boolean) {
        Timber.d("[BLE Service] Switch lock $on")
        if (on) {
            Analytics.logEvent(AnalyticsEvent.BLE_ECU_SWITCH_ON, mapOf("ble_bike_name" to deviceName))
            ecuOn()
        } else {
            Analytics.logEvent(AnalyticsEvent.BLE_ECU_SWITCH_OFF, mapOf("ble_bike_name" to deviceName))
            ecuOff()
        }
    }

    /**
     * Returns an observable that will emit the remaining battery range of the bike.
     */
    fun observeRange(): Observable<Int> = CTBle.getInstance().deviceState.bikeInfoSubject
        .map(RangeMapper)

    fun requestUpdate() {
        CTBle.getInstance().deviceState.fetchBikeInformation()
    }

    /**
     * Any error from the client's errorSubject is treated as a disconnect and reported as
     * Disconnected.
     */
    private object DisconnectHandler : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.d("[BLE Service] Disconnected %s", e.message)
            Analytics.logEvent(
                AnalyticsEvent.BLE_DID_DISCONNECT,
                mapOf("ble_bike_name" to BleConnectionManager.deviceName)
            )
            BleConnectionManager.stateSubject.onNext(BikeStatus.Disconnected)
            BleConnectionManager.stateListener?.onStateChanged(BikeStatus.Disconnected)
            BleConnectionManager.state = BikeStatus.Disconnected
        }
    }

    private object DisconnectStatusObserver : Consumer<String?> {
        override fun accept(status: String?) {
            // Only these two status strings count as a disconnect.
            if (status == "DISCONNECTED" || status == "DISCONNECTING"){
                BleConnectionManager.stateSubject.onNext(BikeStatus.Disconnected)
                BleConnectionManager.stateListener?.onStateChanged(BikeStatus.Disconnected)
                BleConnectionManager.state = BikeStatus.Disconnected
            }
        }
    }

    /**
     * Handles stream errors from the device name/status subscription made in connect.
     */
    private object ConnectFailureHandler : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            BleConnectionManager.onConnectionFailed()
        }
    }

    /**
     * Handles errors from the connect stream. It has the same effect as ConnectFailureHandler.
     */
    private object ConnectErrorHandler : Consumer<Throwable?> {
        override fun accept(t: Throwable?) {
            BleConnectionManager.onConnectionFailed()
        }
    }

    /**
     * A stored "87" maps to 87, while "87.5", "abc" or a missing key maps to 0. So a reading of 0
     * looks the same as a failed read.
     */
    private object BatteryLevelMapper : Function<HashMap<String,String>,Int> {
        override fun apply(battery: HashMap<String, String>): Int {
            // If the field is missing or not a whole number, 0 is returned.
            return battery[BikeProperty.bikeBatterySOCPercentage.toString()]?.toIntOrNull()?: 0
        }
    }

    private object SoftwareVersionHandler : Consumer<HashMap<String,String>?>{
        override fun accept(it: HashMap<String,String>?) {
            // A null map or a missing key falls back to a placeholder string, so the event is
            // always logged.
            val bleVersion = it?.get(BikeProperty.bleVersion.toString())?: "ble_version_undefined"

            val bikeVersion = it?.get(BikeProperty.bikeSoftwareVersion.toString())?: "bike_version_undefined"

            Analytics.logEvent(
                AnalyticsEvent.BLE_SOFTWARE_VERSION,
                mapOf(
                    "ble_bike_name" to BleConnectionManager.deviceName,
                    "ble_software_version" to bleVersion,
                    "bike_software_version" to bikeVersion,
                    "ble_combo_version" to bleVersion
                )
            )
        }
    }

    /**
     * Only logs. The status stays as it is and isStaticFetched stays true, so no retry happens
     * within this activation.
     */
    private object StaticFetchErrorHandler : Consumer<Throwable>{
        override fun accept(error: Throwable) {
            Timber.d("[BLE Service] Static could not fetch %s", error.toString())
        }
    }

    /**
     * A stored "120" maps to 120, while "12.5" or a missing key maps to 0.
     */
    private object RangeMapper : Function<HashMap<String, String>,Int>{
        override fun apply(controls: HashMap<String, String>): Int {
            // If the range field is missing or not a number, 0 is returned.
            return controls[BikeProperty.bikeRange.toString()]?.toIntOrNull()?: 0
        }
    }

    private object TimeoutHandler : Consumer<Throwable>{
        override fun accept(error: Throwable?) {
            // Only a timeout logs the timeout and unreachable events, reports BikeNotFound and
            // stops the scan. Any other error, such as a failed device!! in searchDevices, is
            // handled as a failed connection.
            if (error is TimeoutException) {
                Analytics.logEvent(
                    AnalyticsEvent.BLE_TIMEOUT,
                    mapOf("ble_bike_name" to (BleConnectionManager.device?.getName() ?: "not_defined" ))
                )
                Analytics.logEvent(
                    AnalyticsEvent.BLE_UNREACHABLE,
                    mapOf("ble_bike_name" to (BleConnectionManager.device?.getName() ?: "not_defined" ))
                )

                BleConnectionManager.stateSubject.onNext(BikeStatus.BikeNotFound)
                BleConnectionManager.stateListener?.onStateChanged(BikeStatus.BikeNotFound)
                BleConnectionManager.state = BikeStatus.BikeNotFound
                BleConnectionManager.stopScan()
            } else {
                BleConnectionManager.onConnectionFailed()
            }
        }
    }
}
