/*
 * Tracks one bike's Bluetooth connection for the ride detail screen and publishes connection
 * status, Bluetooth on/off, pairing, distance, location, permission and ride-in-progress flags
 * through LiveData. The bike and its features are read from the AppStore once at construction;
 * setBike and loadBike can replace the bike later. connectBike subscribes once to
 * BleConnectionManager.stateSubject and then either handles an existing Connected state or starts
 * a device search. Each Disconnected status disconnects and calls connectBike again, so the
 * connection keeps retrying. Every Rx subscription is added to the base class disposables.
 */
package com.privalio.ride.detail

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privalio.base.BikeViewModel as BaseViewModel
import com.privalio.bike.ble.Authenticator
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeFeatures
import com.privalio.bike.service.BikeRepository
import com.privalio.ble2.BleConnectionManager
import com.privalio.ride.tracking.RideTracker
import com.privalio.state.BikeStatus
import com.privalio.store.AppState
import com.privalio.store.AppStore
import com.privalio.actions.ReloadBikesEvent
import com.privalio.util.permission.BluetoothStateChecker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * When repository is null, the safe calls make observePairing, observeBluetoothState and
 * observeDistance subscribe to nothing, and the error mask emit on disconnect is skipped.
 */
class BikeViewModel(private val repository: RideTracker? = null) : BaseViewModel() {
    /**
     * This is a snapshot taken at construction; within this class only setBike, including through
     * loadBike, changes it afterwards.
     */
    private var bike = (AppStore.getAppStore().state as AppState).bikeState.bike
    /**
     * This is read once; a null value does not block the connection subscription, because
     * subscribeConnectionState only stops on an explicit false.
     */
    private val features = (AppStore.getAppStore().state as AppState).bikeFeaturesState.bikeFeatures
    /**
     * This holds the last Bluetooth value that was posted. Because it starts false, an initial
     * false emission is dropped and never reaches bluetoothLive.
     */
    private var bluetoothOn: Boolean = false
    /**
     * This is kept apart from disposables so subscribeConnectionState can tell whether a live
     * state subscription already exists.
     */
    private var stateDisposable: Disposable? = null

    private val connectionState = MutableLiveData<BikeStatus>()
    private val distance = MutableLiveData<Double>()
    private val bluetoothLive = MutableLiveData<Boolean>()
    private var locationEnabled = MutableLiveData<Boolean>()
    private var permissionGranted = MutableLiveData<Boolean>()
    private var rideInProgress = MutableLiveData<Boolean>()
    private var pairingNeeded = MutableLiveData<Boolean>()

    fun getPairingNeeded(): LiveData<Boolean> {
        return pairingNeeded
    }

    fun getDistance(): LiveData<Double> {
        return distance
    }

    /**
     * Only true emissions are posted, so this path can set pairingNeeded to true but never back to
     * false.
     */
    fun observePairing() {
        repository?.finishedSubject
            ?.observeOn(Schedulers.io())
            ?.subscribeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ success ->
                if (success) {
                    pairingNeeded.postValue(success)
                }
            }, { error ->
                Timber.e(error)
            })?.let {
                disposables.add(it)
            }
    }

    fun connectBike() {
        // The state subscription is made before the adapter check, so observers are wired even
        // when the adapter check fails. Only the first call adds a subscription to disposables.
        subscribeConnectionState()

        if (!BleConnectionManager.checkAdapter()) {
            return
        }

        // If the manager is already Connected, no new state emission may follow, so the status is
        // handled directly; this posts it and authenticates.
        if (BleConnectionManager.state == BikeStatus.Connected) {
            handleConnectionState(BikeStatus.Connected)
        } else {
            BleConnectionManager.activateBike(bike)
            BleConnectionManager.searchDevices()
        }
    }


    /**
     * On API 28 and above, LocationManager.isLocationEnabled is used. Older versions read
     * Settings.Secure.LOCATION_MODE, where a missing setting counts as OFF and any other mode
     * counts as enabled.
     */
    private fun isLocationEnabled(context: Context): Boolean {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.isLocationEnabled
        } else {
            val mode = Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            )
            mode != Settings.Secure.LOCATION_MODE_OFF
        }
    }

    /**
     * Emissions of stoppedSubject are treated as the Bluetooth on state, and only changes are
     * posted. Example: false, false, true posts only true.
     */
    fun observeBluetoothState() {
        val disposable = repository?.stoppedSubject?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ on ->
                if (on == bluetoothOn) return@subscribe

                bluetoothOn = on
                bluetoothLive.postValue(bluetoothOn)
            }, { error ->
                Timber.e(error)
            })

        disposable?.let {
            disposables.add(it)
        }
    }


    /**
     * The disconnect is followed at once by connectBike, so this method acts as a reconnect, not a
     * final disconnect.
     */
    fun disconnectBike() {
        BleConnectionManager.disconnect()
        connectBike()
    }

    fun setBike(bike: Bike?) {
        this.bike = bike
    }

    /**
     * The bike is fetched again by the current bike's id. Nothing happens when no bike is set.
     */
    fun loadBike() {
        bike?.let {
            BikeRepository()
                .fetchBike(it.id)
                .subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ bike ->
                    val fetchedRideInProgress = bike.rideInProgress
                    val exitingRideInProgress = getBike()?.rideInProgress

                    // The current bike is replaced only when the ride-in-progress flag differs.
                    // Otherwise the existing object is kept, even if other fields changed.
                    if (fetchedRideInProgress != exitingRideInProgress) {
                        setBike(bike)
                    }

                    // getBike is read after the possible replace, so the flag here equals the
                    // fetched bike's flag in both branches.
                    if (getBike()?.rideInProgress == true) {
                        // A ride in progress causes a ReloadBikesEvent to be dispatched before
                        // observers are told about it.
                        AppStore.getAppStore().dispatch(ReloadBikesEvent())
                        rideInProgress.postValue(true)
                    } else {
                        rideInProgress.postValue(false)
                    }
                }, { error ->
                    Timber.e(error)
                })?.let {
                    disposables.add(it)
                }
        }
    }


    fun checkPermission(context: Context) {

        val disposable = BluetoothStateChecker.INSTANCE.checkAvailability(context)
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                permissionGranted.postValue(it)
            }

        disposable?.let {
            disposables.add(it)
        }
    }

    /**
     * The location setting is read at call time. Callers must call this again to see later
     * changes.
     */
    fun updateLocationEnabled(context: Context) {
        locationEnabled.postValue(isLocationEnabled(context))
    }

    fun getBike(): Bike? {
        return bike
    }

    fun getFeatures(): BikeFeatures? {
        return features
    }

    fun observeDistance() {
        val disposable = repository?.distanceSubject
            ?.subscribe({ distance ->
                this.distance.postValue(distance)
            }, { error ->
                Timber.e(error)
            })
        disposable?.let {
            disposables.add(it)
        }
    }

    fun getBluetoothEnabled(): LiveData<Boolean> {
        return bluetoothLive
    }

    fun getRideInProgress(): LiveData<Boolean> {
        return rideInProgress
    }

    fun getConnectionState(): LiveData<BikeStatus> {
        return connectionState
    }

    fun getLocationEnabled(): LiveData<Boolean> {
        return locationEnabled
    }

    /**
     * This is skipped only when features explicitly say Bluetooth is false.
     */
    private fun subscribeConnectionState() {
        if (features?.bluetooth == false) return
        // A disposed or null stateDisposable allows a new subscription. An active one makes
        // repeated connectBike calls return here.
        if (stateDisposable?.isDisposed == false) return

        // Each status also posts permissionGranted as status != Connected, for example Connected
        // posts false and Disconnected posts true, before handleConnectionState runs.
        val disposable = BleConnectionManager.stateSubject
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ connection ->
                permissionGranted.postValue(connection != BikeStatus.Connected)
                handleConnectionState(connection)
            }, {
                // errors of the connection state are ignored
            })
        stateDisposable = disposable

        disposable?.let {
            disposables.add(it)
        }
    }

    /**
     * On Connected, authentication runs only when a bike is set and it has a bluetoothPassword.
     */
    private fun handleConnectionState(connection: BikeStatus) {
        connectionState.postValue(connection)
        if (connection == BikeStatus.Connected) {
            bike?.let {
                it.bluetoothPassword?.let { password ->
                    Authenticator.INSTANCE.authenticate(password)
                }
            }
        }

        if (connection == BikeStatus.Disconnected) {
            // A disconnect emits 2 on the error mask, then disconnects and calls connectBike
            // again, so each disconnect retries on the existing state subscription.
            repository?.errorMaskSubject?.onNext(2)
            BleConnectionManager.disconnect()
            connectBike()
        }
    }
}
