package com.privalio.ride.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.w
import com.privalio.base.BaseViewModel
import com.privalio.ctkit.sdk.data.Location
import com.privalio.ctkit.sdk.data.Ride
import com.privalio.bike.service.BikeLocationRepository
import com.privalio.bike.service.RideService2
import com.privalio.store.AppState
import com.privalio.store.AppStore
import com.privalio.actions.CallbackAction
import com.privalio.actions.DateTimeRangeEvent
import com.privalio.actions.DismissAction
import com.privalio.actions.ListAction
import com.privalio.actions.TabEvent
import com.privalio.state2.BikeBatteryState
import l.b.e_2
import org.joda.time.DateTime

class RideViewModel : BaseViewModel(), e_2<BikeBatteryState> {

    /**
     * The bike is read once from the store when the view model is created. sendBikeEvents reads it
     * again, so the two reads can differ.
     */
    private val bike = (AppStore.getAppStore().e() as AppState).bikeState.bike
    private var selectedRide: Ride? = null
    private val locations = w<ArrayList<Location>>()
    private val rideLive = w<Ride>()
    private var loading = false
    private var bluetoothEnabled = w<Boolean>()

    init {
        observeBluetooth()
    }

    private fun sendBikeEvents(startDate: DateTime, endDate: DateTime) {
        val bike = (AppStore.getAppStore().e() as AppState).bikeState.bike
        bike?.let {
            AppStore.getAppStore().c(DateTimeRangeEvent(it.id, startDate, endDate))
            AppStore.getAppStore().c(TabEvent(it.id))
        }
    }

    private fun loadLocations() {
        bike?.let {
            val startDate = selectedRide?.startDate
            val endDate = selectedRide?.endDate
            if (startDate != null && endDate != null) {
                // Nothing is fetched until selectedRide has both a start and an end date, so a
                // ride without an end date never loads locations.
                BikeLocationRepository()
                    .fetchLocations(it.id, startDate, endDate)
                    .subscribeOn(g.a.i0.a.c())
                    .observeOn(g.a.b0.b.a.a())
                    .subscribe({ it1 ->
                        locations.m(it1 as ArrayList<Location>)
                    }, { error -> n.a.a.d(error) })?.let { disposable ->
                        disposables.b(disposable)
                    }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This removes the subscription made in observeBluetooth. Without it the store would keep
        // this view model alive after it is cleared.
        AppStore.getAppStore().h(this)
    }

    fun refreshRide() {
        rideLive.f()?.id?.let { rideId ->
            AppStore.getAppStore().c(DismissAction(rideId))
        }
    }

    fun loadRide(id: Int?) {
        id?.let {
            RideService2()
                .fetchRide(it)
                .subscribeOn(g.a.i0.a.c())
                .observeOn(g.a.b0.b.a.a())
                .subscribe({ ride ->
                    setLoading(false)
                    // selectedRide has to be set before loadLocations runs, because that method
                    // reads its dates.
                    selectedRide = ride
                    rideLive.m(ride)

                    loadLocations()

                    val features = (AppStore.getAppStore().e() as AppState).bikeFeaturesState.features

                    // A missing features object counts as Bluetooth-capable here, so the range and
                    // tab events are sent unless bluetooth is explicitly false.
                    if (features?.bluetooth != false) {
                        sendBikeEvents(DateTime(ride.startDate), DateTime(ride.endDate))
                    }


                }, { err -> n.a.a.d(err) })?.let { disposable ->
                    disposables.b(disposable)
                }
        }
    }

    fun getLocations(): LiveData<ArrayList<Location>> {
        return locations
    }

    fun getRide(): LiveData<Ride> {
        return rideLive
    }

    fun isLoading() = loading
    override fun a(state: BikeBatteryState) {
        // Loading and error states leave the current Bluetooth value untouched, so observers keep
        // the last good value.
        if (state.isLoading) return
        if (state.error != null) return
        if (state.isLoaded) {
            // Bluetooth counts as enabled only when battery stats are present and the feature flag
            // is exactly true. Here a null feature flag means disabled.
            val bluetoothEnabled =
                state.batteryCurrentStats != null && (AppStore.getAppStore().e() as AppState).bikeFeaturesState.features?.bluetooth == true
            this.bluetoothEnabled.m(bluetoothEnabled)
        }
    }

    fun saveRide(ride: Ride?) {
        ride?.let {
            bike?.let { bike ->
                RideService2()
                    .patchPhoneRide2(bike.id, ride)
                    .subscribeOn(g.a.i0.a.c())
                    ?.observeOn(g.a.b0.b.a.a())
                    ?.subscribe({
                        // Loading is set to true once the save succeeds, and is cleared again only
                        // when loadRide gets a result.
                        setLoading(true)
                        rideLive.m(ride)

                        AppStore.getAppStore().c(CallbackAction(ride.bikeId, ListAction.BIKE_REFRESH))
                    }, { error -> n.a.a.d(error) })
            }
        }
    }

    fun setLoading(b: Boolean) {
        loading = b;
    }

    fun observeBluetooth() {
        AppStore.getAppStore().g(this) {
            // Emissions are filtered to changes in bikeBatteryState only, so equal states do not
            // call a again.
            it.d { it.bikeBatteryState }
                .f { old, new ->
                    old == new
                }
        }

    }
}
