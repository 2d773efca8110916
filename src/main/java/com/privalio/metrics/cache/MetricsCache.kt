/*
 * Holds the most recent bike and tracker readings, parsed from Bluetooth property maps into four
 * SDK objects that other code reads directly. refresh asks CTBle for battery, bike, location,
 * motor and statistics data and merges the latest map from each source into one. On the main
 * thread, CacheUpdater parses that map into all four fields. Parsing turns missing or unparsable
 * values into null and, for many fields, treats zero as absent too. Subscriptions live in a
 * composite that clear empties and reset disposes, and reset also nulls the cached values.
 */
package com.privalio.metrics.cache

import com.privalio.ble2.BleConnectionManager
import com.privalio.ble.CTBle
import com.privalio.ble.model.BikeProperty
import com.privalio.ctkit.sdk.data.DeviceConfig
import com.privalio.ctkit.sdk.data.DeviceMetric
import com.privalio.ctkit.sdk.data.TrackerConfig
import com.privalio.ctkit.sdk.data.TrackerMetric
import com.privalio.state.BikeStatus
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function5
import timber.log.Timber

object MetricsCache {

    /**
     * These four are replaced as a group by each map CacheUpdater receives, and reset sets all of
     * them back to null.
     */
    var trackerMetric: TrackerMetric? = null
    var trackerConfig: TrackerConfig? = null
    var deviceConfig: DeviceConfig? = null
    var deviceMetric: DeviceMetric? = null

    /**
     * Reach this through getDisposable, which swaps in a new composite once this one has been
     * disposed.
     */
    private var disposable = CompositeDisposable()

    /**
     * A zero percentage becomes null, e.g. "0" gives null while "85" gives 85.
     */
    private fun parseTrackerMetric(map: HashMap<String, String>): TrackerMetric {
        val backupBatteryPercentage =
            nullIfZero(map[BikeProperty.backupBatteryPercentage.toString()]?.toIntOrNull())
        // The backup battery voltage read as a decimal; values under 1, such as 0.5, become null.
        val backupBatteryPercentageDecimal =
            nullIfBelowOne(map[BikeProperty.backupBatteryVoltage.toString()]?.toDoubleOrNull())
        return TrackerMetric(
            backupBatteryPercentage = backupBatteryPercentage,
            backupBatteryVoltage = backupBatteryPercentageDecimal
        )

    }

    private fun parseTrackerConfig(map: HashMap<String, String>): TrackerConfig {
        val bleVersion = map[BikeProperty.bleVersion.toString()]
            .normailseNumber()
        return TrackerConfig(
            bleVersion = bleVersion
        )
    }

    /**
     * The capacities and the wheel diameter map 0 to null, and the text fields go through
     * normailseNumber, so "0" in any of them reads as absent.
     */
    private fun parseDeviceConfig(map: HashMap<String, String>): DeviceConfig {
        var designCapacity = map[BikeProperty.bikeDesignCapacity.toString()]?.toIntOrNull()
        // Like its neighbours this uses toIntOrNull, so non-numeric text gives null instead of
        // throwing.
        val fullChargeCapacity = map[BikeProperty.bikeBatteryFCC.toString()]?.toIntOrNull()
        val fullChargeCapacityPercentage =
            map[BikeProperty.bikeBatteryFCCPercentage.toString()]?.toIntOrNull()
        val batterySerialNumber = map[BikeProperty.batterySerialNumber.toString()]
            .normailseNumber()
        val controllerSoftwareVersion = map[BikeProperty.controllerSoftwareVersion.toString()]
            .normailseNumber()
        val displaySoftwareVersion = map[BikeProperty.displaySoftwareVersion.toString()]
            .normailseNumber()
        val bikeSerialNumber = map[BikeProperty.bikeSerialNumber.toString()]
            .normailseNumber()
        val bikeSoftwareVersion = map[BikeProperty.bikeSoftwareVersion.toString()]
            .normailseNumber()
        var bikeType = map[BikeProperty.bikeType.toString()]
            .normailseNumber()
        val wheelDiameter = map[BikeProperty.wheelDiameter.toString()]?.toIntOrNull()

        return DeviceConfig(
            bikeDesignCapacity = nullIfZero(designCapacity),
            bikeBatteryFCC =  nullIfZero(fullChargeCapacity),
            bikeBatteryFCCPercentage =  nullIfZero(fullChargeCapacityPercentage),
            batterySerialNumber = batterySerialNumber,
            controllerSoftwareVersion = controllerSoftwareVersion,
            displaySoftwareVersion = displaySoftwareVersion,
            bikeSerialNumber = bikeSerialNumber,
            bikeSoftwareVersion = bikeSoftwareVersion,
            bikeType = bikeType,
            wheelDiameter = nullIfZero(wheelDiameter),
        )
    }

    // Numeric text loses a zero value; text that is not a number is kept as it is.
    fun String?.normailseNumber(): String? {
        if (this == null) {
            return null
        }
        // For example, "042" becomes "42" and "0" becomes null, while "A1" or "1.5" make toInt
        // throw and come back unchanged.
        return try {
            nullIfZero(this.toInt())?.toString()
        } catch (e: Exception) {
            this
        }
    }

    // "1" means true, any other text false.
    fun String?.toBooleanFlag(): Boolean? {
        if (this == null) {
            return null
        }
        return this == "1"
    }

    /**
     * Maps 0 and null to null and passes any other value through unchanged, negatives included.
     */
    fun nullIfZero(number: Int?): Int? {
        if (number == null) {
            return null
        }
        return if (number == 0) {
            null
        } else {
            number
        }
    }

    /**
     * Values below 1 give null, including 0 and negatives, while 1.0 and higher pass through, e.g.
     * 0.99 gives null and 12.4 stays 12.4.
     */
    fun nullIfBelowOne(number: Double?): Double? {
        if (number == null) {
            return null
        }
        return if (number < 1) {
            null
        } else {
            number
        }
    }

    /**
     * Only SOC, SOC percentage and odometer turn 0 into null; the other numeric readings keep a 0,
     * and both error fields are copied as raw text without parsing.
     */
    private fun parseDeviceMetric(map: HashMap<String, String>): DeviceMetric {
        val actualCurrent = map[BikeProperty.bikeBatteryActualCurrent.toString()]?.toIntOrNull()

        val chargingCycles = map[BikeProperty.bikeBatteryChargingCycles.toString()]?.toIntOrNull()
        // The key is trimmed before lookup, so it matches only a stored key without surrounding
        // spaces.
        val errors = map[BikeProperty.bikeBatteryErrors.toString().trim()]
        val packVoltage =
            nullIfBelowOne(map[BikeProperty.bikeBatteryPackVoltage.toString()]?.toDoubleOrNull())
        val SOC = nullIfZero(map[BikeProperty.bikeBatterySOC.toString()]?.toIntOrNull())
        val SOCPercentage =
            nullIfZero(map[BikeProperty.bikeBatterySOCPercentage.toString()]?.toIntOrNull())

        val state = map[BikeProperty.bikeBatteryState.toString()]?.toIntOrNull()
        val temperature = map[BikeProperty.bikeBatteryTemperature.toString()]?.toIntOrNull()
        val speed = map[BikeProperty.bikeSpeed.toString()]?.toIntOrNull()

        val ecuLock = map[BikeProperty.ecuLockStatus.toString()]
            .toBooleanFlag()
        val erlLock = map[BikeProperty.erlLockStatus.toString()]
            .toBooleanFlag()
        val lightStatus = map[BikeProperty.bikeLightStatus.toString()]
            .toBooleanFlag()
        val odometer = nullIfZero(map[BikeProperty.bikeOdometer.toString()]?.toIntOrNull())
        val cadence = map[BikeProperty.pedalCadence.toString()]?.toIntOrNull()
        val pedalPower = map[BikeProperty.pedalPower.toString()]?.toIntOrNull()
        val range = map[BikeProperty.bikeRange.toString()]?.toIntOrNull()
        val running = map[BikeProperty.bikeStatus.toString()]
            .toBooleanFlag()
        val wheelSpeed = map[BikeProperty.bikeWheelSpeed.toString()]?.toIntOrNull()
        val actualTorque = map[BikeProperty.bikeActualTorque.toString()]?.toIntOrNull()
        val motorErrors = map[BikeProperty.motorErrors.toString().trim()]
        val motorPower = map[BikeProperty.motorPower.toString()]?.toIntOrNull()
        val supportMode = map[BikeProperty.bikeSupportMode.toString()]?.toIntOrNull()
        return DeviceMetric(
            bikeBatteryActualCurrent = actualCurrent,
            bikeBatteryChargingCycles = chargingCycles,
            bikeBatteryErrors = errors,
            bikeBatteryPackVoltage = packVoltage,
            bikeBatterySOC = SOC,
            bikeBatterySOCPercentage = SOCPercentage,
            bikeBatteryState = state,
            bikeBatteryTemperature = temperature,
            bikeSpeed = speed,
            ecuLockStatus = ecuLock,
            erlLockStatus = erlLock,
            lightStatus = lightStatus,
            bikeOdoMeter = odometer,
            pedalCadence = cadence,
            pedalPower = pedalPower,
            bikeRange = range,
            bikeStatus = running,
            bikeWheelSpeed = wheelSpeed,
            bikeActualTorque = actualTorque,
            motorErrors = motorErrors,
            motorPower = motorPower,
            bikeSupportMode = supportMode,
        )
    }

    /**
     * Runs on the main thread because refresh observes there, and it parses the same merged map
     * into all four fields in turn.
     */
    private object CacheUpdater : Consumer<HashMap<String, String>> {
        override fun accept(trackerInfo: HashMap<String, String>) {
            trackerMetric = parseTrackerMetric(trackerInfo)
            trackerConfig = parseTrackerConfig(trackerInfo)
            deviceConfig = parseDeviceConfig(trackerInfo)
            deviceMetric = parseDeviceMetric(trackerInfo)
        }

    }

    /**
     * In RxJava an error ends the subscription it came from, so nothing updates until refresh is
     * called again, and the cached values stay as they were.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Timber.d(error)
        }

    }

    /**
     * Copies the five maps, in order, into a new map, so when two sources share a key the later
     * one wins: stats overrides motor, which overrides location, bike and battery.
     */
    private object MapMerger :
        Function5<HashMap<String, String>, HashMap<String, String>, HashMap<String, String>, HashMap<String, String>, HashMap<String, String>, HashMap<String, String>> {
        override fun apply(
            battery: HashMap<String, String>,
            bike: HashMap<String, String>,
            location: HashMap<String, String>,
            motor: HashMap<String, String>,
            stats: HashMap<String, String>
        ): HashMap<String, String> {
            val map = HashMap<String, String>()
            map.putAll(battery)
            map.putAll(bike)
            map.putAll(location)
            map.putAll(motor)
            map.putAll(stats)
            return map
        }
    }

    // Asks for fresh values, then merges the latest of each source while the bike is connected.
    private fun fetchMetrics(): Observable<HashMap<String, String>> {
        CTBle.getInstance().deviceState.fetchBatteryInformation()
        CTBle.getInstance().deviceState.fetchBikeInformation()
        CTBle.getInstance().deviceState.fetchLocationInformation()
        CTBle.getInstance().deviceState.fetchMotorInformation()
        CTBle.getInstance().connectionState.fetchStats()
        // The fetch requests above are sent before this check. When the bike is not Connected, the
        // caller gets a single empty map, which CacheUpdater still parses into objects built from
        // null values.
        if (BleConnectionManager.state != BikeStatus.Connected) {
            return Observable.just(HashMap())
        }
        // combineLatest emits nothing until each of the five subjects has produced a value, then
        // emits a fresh merged map whenever any one of them emits again.
        return Observable.combineLatest(
            CTBle.getInstance().deviceState.batterySubject,
            CTBle.getInstance().deviceState.bikeInfoSubject,
            CTBle.getInstance().deviceState.locationSubject,
            CTBle.getInstance().deviceState.motorSubject,
            CTBle.getInstance().connectionState.statsSubject,
            MapMerger
        )
    }

    fun refresh() {
        // Returns without fetching when the connection manager's disposables are disposed or the
        // client reports no connection.
        if (BleConnectionManager.disposables.isDisposed || !CTBle.getInstance().client.isConnected()) {
            return
        }
        // Each call adds one more subscription to the composite, and earlier ones keep running
        // until clear or reset.
        fetchMetrics()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(CacheUpdater, ErrorLogger)
            ?.let {
                getDisposable().add(it)
            }

    }

    /**
     * Replaces a disposed composite on demand, so refresh keeps working after reset.
     */
    private fun getDisposable(): CompositeDisposable {
        if (disposable.isDisposed) {
            disposable = CompositeDisposable()
        }
        return disposable
    }

    /**
     * Disposes the current subscriptions but keeps the composite usable and the cached values in
     * place.
     */
    fun clear() {
        getDisposable().clear()
    }

    /**
     * Disposing leaves this composite unusable, and getDisposable puts a new one in place the next
     * time it is needed.
     */
    fun reset() {
        getDisposable().dispose()
        trackerConfig = null
        trackerMetric = null
        deviceMetric = null
        deviceConfig = null
    }

}
