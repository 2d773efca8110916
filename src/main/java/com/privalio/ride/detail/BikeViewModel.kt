package com.privalio.ride.detail

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.w
import com.privalio.base.BaseViewModel
import com.privalio.bike.ble.Authenticator
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeFeatures
import com.privalio.bike.service.BikeRepository
import com.privalio.ble2.BleConnectionManager
import com.privalio.ride.tracking.RideTracker
import com.privalio.state.BikeStatus
import com.privalio.store.AppState
import com.privalio.store.AppStore
import com.privalio.actions.LogoutEvent
import com.privalio.util.permission.BluetoothStateChecker

/**
 * Every repository-driven observer does nothing when repository is null, so it stays unsubscribed.
 */
class BikeViewModel(private val repository: RideTracker? = null) : BaseViewModel() {
    private var bike = (AppStore.getAppStore().e() as AppState).bikeState.bike
    /**
     * features is captured once at construction, so later store updates are not seen by
     * subscribeConnectionState or getFeatures.
     */
    private val features = (AppStore.getAppStore().e() as AppState).bikeFeaturesState.features
    private var bluetoothOn: Boolean = false

    private val connectionState = w<BikeStatus>()
    private val distance = w<Double>()
    private val bluetoothLive = w<Boolean>()
    private var locationEnabled = w<Boolean>()
    private var permissionGranted = w<Boolean>()
    private var rideInProgress = w<Boolean>()
    private var pairingNeeded = w<Boolean>()

    fun getPairingNeeded(): LiveData<Boolean> {
        return pairingNeeded
    }

    fun getDistance(): LiveData<Double> {
        return distance
    }

    fun observePairing() {
        repository?.finishedSubject
            ?.observeOn(g.a.i0.a.c())
            ?.subscribeOn(g.a.b0.b.a.a())
            ?.subscribe({ success ->
                if (success) {
                    pairingNeeded.m(success)
                }
            }, { error ->
                n.a.a.d(error)
            })?.let {
                disposables.b(it)
            }
    }

    fun connectBike() {
        // The state subscription is made before the adapter check, so observers are wired even
        // when the adapter check fails. Each call adds one more subscription to disposables.
        subscribeConnectionState()

        if (!BleConnectionManager.checkAdapter()) {
            return
        }

        // When the bike is already connected, the Connected handling runs straight away, including
        // authentication, instead of starting a new search.
        if (BleConnectionManager.getState() == BikeStatus.Connected) {
            handleConnectionState(BikeStatus.Connected)
        } else {
            BleConnectionManager.activateBike(bike)
            BleConnectionManager.searchDevices()
        }
    }


    private fun isLocationEnabled2(context: Context): Boolean {
        // From API 28 the LocationManager flag is used. Older versions read LOCATION_MODE, and a
        // missing setting counts as off.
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

    fun observeBluetoothState() {
        val disposable = repository?.stoppedSubject?.subscribeOn(g.a.i0.a.c())
            ?.observeOn(g.a.b0.b.a.a())?.subscribe({ on ->
                if (on == bluetoothOn) return@subscribe

                bluetoothOn = on
                bluetoothLive.m(bluetoothOn)
            }, { error ->
                n.a.a.d(error)
            })

        disposable?.let {
            disposables.b(it)
        }
    }


    fun disconnectBike() {
        BleConnectionManager.disconnect()
        connectBike()
    }

    fun setBike(bike: Bike?) {
        this.bike = bike
    }

    fun loadBike() {
        bike?.let {
            BikeRepository()
                .fetchBike(it.id)
                .subscribeOn(g.a.i0.a.c())
                ?.observeOn(g.a.b0.b.a.a())
                ?.subscribe({ bike ->
                    val fetchedRideInProgress = bike.rideInProgress
                    val exitingRideInProgress = getBike()?.rideInProgress

                    // The stored bike is replaced only when rideInProgress differs, so other
                    // changes in the fetched bike are ignored.
                    if (fetchedRideInProgress != exitingRideInProgress) {
                        setBike(bike)
                    }

                    if (getBike()?.rideInProgress == true) {
                        // A ride in progress causes a LogoutEvent to be dispatched before
                        // observers are told about it.
                        AppStore.getAppStore().c(LogoutEvent())
                        rideInProgress.m(true)
                    } else {
                        rideInProgress.m(false)
                    }
                }, { error ->
                    n.a.a.d(error)
                })?.let {
                    disposables.b(it)
                }
        }
    }


    fun checkPermission(context: Context) {

        val disposable = BluetoothStateChecker.check(context)
            .subscribeOn(g.a.i0.a.c())
            ?.observeOn(g.a.b0.b.a.a())
            ?.subscribe {
                permissionGranted.m(it)
            }

        disposable?.let {
            disposables.b(it)
        }
    }

    fun updateLocationEnabled(context: Context) {
        locationEnabled.m(isLocationEnabled2(context))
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
                this.distance.m(distance)
            }, { error ->
                n.a.a.d(error)
            })
        disposable?.let {
            disposables.b(it)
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

    private fun subscribeConnectionState() {
        // When bluetooth is explicitly false, no connection states are subscribed; a null features
        // object still subscribes.
        if (features?.bluetooth == false) return

        val disposable = BleConnectionManager.getStateSubject()
            .subscribeOn(g.a.i0.a.c())
            ?.observeOn(g.a.b0.b.a.a())
            ?.subscribe({ connection ->
                permissionGranted.m(connection != BikeStatus.Connected)
                handleConnectionState(connection)
            }, {
                // errors of the connection state are ignored
            })

        disposable?.let {
            disposables.b(it)
        }
    }

    private fun handleConnectionState(connection: BikeStatus) {
        connectionState.m(connection)
        if (connection == BikeStatus.Connected) {
            bike?.let {
                // Authentication happens only when the bike has a Bluetooth password. Otherwise
                // the connection is left unauthenticated.
                it.bluetoothPassword?.let { password ->
                    Authenticator.authenticate(password)
                }
            }
        }

        if (connection == BikeStatus.Disconnected) {
            // A disconnect emits 2 on the error mask, then disconnects and calls connectBike
            // again. That adds another state subscription, so each disconnect both retries and
            // grows the list of subscribers.
            repository?.errorMaskSubject?.onNext(2)
            BleConnectionManager.disconnect()
            connectBike()
        }
    }
}
