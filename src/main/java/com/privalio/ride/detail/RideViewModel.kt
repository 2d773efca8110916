/*
 * Loads one ride by id together with its location track and a city name, and publishes them as
 * LiveData for the ride detail screen. A ride fetch stores the ride, then loads locations for the
 * ride's start and end dates, then dispatches date range and tab events to the AppStore unless
 * Bluetooth is explicitly disabled. Construction subscribes this model to changes in
 * bikeBatteryState, from which newState derives a Bluetooth-enabled flag; onCleared removes that
 * subscription. saveRide patches the ride, republishes it and dispatches a bike refresh.
 */
package com.privalio.ride.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privalio.base.BikeViewModel as BaseViewModel
import com.privalio.component.phoneasgps.fragment.RideSummaryFactory
import com.privalio.ctkit.sdk.data.BikeFeatures
import com.privalio.ctkit.sdk.data.Location
import com.privalio.ctkit.sdk.data.Ride
import com.privalio.ctkit.sdk.data.User
import com.privalio.services.lastlocation.LastLocationHelper
import com.privalio.bike.service.BikeLocationRepository
import com.privalio.bike.service.RideRepository
import com.privalio.store.AppState
import com.privalio.store.AppStore
import com.privalio.actions.CallbackAction
import com.privalio.actions.DateTimeRangeEvent
import com.privalio.actions.DismissAction
import com.privalio.actions.ListAction
import com.privalio.actions.TabEvent
import com.privalio.state2.BikeBatteryState
import org.rekotlin.StoreSubscriber
import org.joda.time.DateTime
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class RideViewModel : BaseViewModel(), StoreSubscriber<BikeBatteryState> {

    /**
     * This is a snapshot taken at construction and used by loadLocations and saveRide.
     * sendBikeEvents reads the store again instead.
     */
    private val bike = (AppStore.getAppStore().state as AppState).bikeState.bike
    /**
     * This is the last successfully fetched ride; its dates drive loadLocations and its id drives
     * the selectRide duplicate check.
     */
    private var selectedRide: Ride? = null
    private val locations = MutableLiveData<ArrayList<Location>>()
    private val rideLive = MutableLiveData<Ride>()
    /**
     * Set false when a ride arrives and true after a successful save.
     */
    private var loading = false
    private var bluetoothEnabled = MutableLiveData<Boolean>()
    /**
     * This is seeded from the store at construction and is not updated anywhere in this class.
     */
    private val bikeFeatures = MutableLiveData<BikeFeatures>((AppStore.getAppStore().state as AppState).bikeFeaturesState.bikeFeatures)
    private val city = MutableLiveData<String>()

    /**
     * Subscribing here means newState can run as soon as the model exists; onCleared undoes it.
     */
    init {
        observeBluetooth()
    }

    /**
     * Nothing is dispatched when the store has no bike. The date range event goes out before the
     * tab event.
     */
    private fun sendBikeEvents(startDate: DateTime, endDate: DateTime) {
        val bike = (AppStore.getAppStore().state as AppState).bikeState.bike
        bike?.let {
            AppStore.getAppStore().dispatch(DateTimeRangeEvent(it.id, startDate, endDate))
            AppStore.getAppStore().dispatch(TabEvent(it.id))
        }
    }

    /**
     * A request is made only when the bike and both dates of selectedRide are present.
     */
    private fun loadLocations() {
        bike?.let {
            val startDate = selectedRide?.startDate
            val endDate = selectedRide?.endDate
            if (startDate != null && endDate != null) {
                BikeLocationRepository()
                    .fetchLocations(it.id, startDate, endDate)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ it1 ->
                        locations.postValue(it1 as ArrayList<Location>)
                    }, { error -> Timber.e(error) })?.let { disposable ->
                        disposables.add(disposable)
                    }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        AppStore.getAppStore().unsubscribe(this)
    }

    /**
     * Nothing is dispatched before any ride has been posted to rideLive.
     */
    fun refreshRide() {
        rideLive.value?.id?.let { rideId ->
            AppStore.getAppStore().dispatch(DismissAction(rideId))
        }
    }

    /**
     * A null id does nothing.
     */
    fun loadRide(id: Int?) {
        id?.let {
            RideRepository()
                .fetchRide(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ride ->
                    setLoading(false)
                    selectedRide = ride
                    rideLive.postValue(ride)

                    // This must follow the assignment of selectedRide, because loadLocations reads
                    // its dates.
                    loadLocations()

                    val features = (AppStore.getAppStore().state as AppState).bikeFeaturesState.bikeFeatures

                    // Null features count as Bluetooth allowed; only an explicit false skips the
                    // events.
                    if (features?.bluetooth != false) {
                        sendBikeEvents(DateTime(ride.startDate), DateTime(ride.endDate))
                    }


                }, { err -> Timber.e(err) })?.let { disposable ->
                    disposables.add(disposable)
                }
        }
    }

    /**
     * Loads the ride with this id; the same ride is loaded again only when refresh is set.
     */
    @JvmOverloads
    fun selectRide(id: Int?, refresh: Boolean = false) {
        // Example: if selectedRide has id 5, then selectRide(5) returns and selectRide(5, true)
        // fetches again. selectedRide is set only after a fetch succeeds, so two quick calls with
        // the same id both fetch.
        if (!refresh && id != null && id == selectedRide?.id) return
        loadRide(id)
    }

    /** Looks up the place name of the coordinate; the result is posted to getCity(). */
    fun loadCity(helper: LastLocationHelper, lat: Double, lon: Double) {
        helper.fetchCity(lat, lon)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ city.postValue(it) }, { error -> Timber.e(error) })
            ?.let { disposable -> disposables.add(disposable) }
    }

    fun getCity(): LiveData<String> = city

    fun getBikeFeatures(): LiveData<BikeFeatures> = bikeFeatures

    /** The signed-in user from the store, read on each call. */
    fun getUser(): User? = (AppStore.getAppStore().state as AppState).userState.user

    fun getLocations(): LiveData<ArrayList<Location>> {
        return locations
    }

    fun getRide(): LiveData<Ride> {
        return rideLive
    }

    fun isLoading() = loading
    /**
     * Loading and error states are ignored. A loaded state posts true only if battery stats exist
     * and the store's features have bluetooth == true; with stats present and null features, it
     * posts false.
     */
    override fun newState(state: BikeBatteryState) {
        if (state.isLoading) return
        if (state.error != null) return
        if (state.isLoaded) {
            val bluetoothEnabled =
                state.batteryCurrentStats != null && (AppStore.getAppStore().state as AppState).bikeFeaturesState.bikeFeatures?.bluetooth == true
            this.bluetoothEnabled.postValue(bluetoothEnabled)
        }
    }

    /**
     * Both the ride and the snapshot bike must be non-null. On success, the ride that was passed
     * in is posted, not a server response.
     */
    fun saveRide(ride: Ride?) {
        ride?.let {
            bike?.let { bike ->
                RideRepository()
                    .patchPhoneRide(bike.id, ride)
                    .subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({
                        setLoading(true)
                        rideLive.postValue(ride)
                        // The ride screens reload the saved ride.
                        RideSummaryFactory.notifyPageChanged(ride.id)

                        // The refresh uses the ride's own bikeId, not the snapshot bike's id.
                        AppStore.getAppStore().dispatch(CallbackAction(ride.bikeId, ListAction.BIKE_REFRESH))
                    }, { error -> Timber.e(error) })
            }
        }
    }

    fun setLoading(b: Boolean) {
        loading = b;
    }

    fun observeBluetooth() {
        AppStore.getAppStore().subscribe(this) {
            // Emissions are filtered to changes in bikeBatteryState only, so equal states do not
            // call newState again.
            it.select { it.bikeBatteryState }
                .skipRepeats { old, new ->
                    old == new
                }
        }

    }
}
