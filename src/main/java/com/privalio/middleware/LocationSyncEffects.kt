/*
 * Rekotlin middleware that loads bike locations and map layers for the location history and
 * dispatches the loaded data back into the store. It reads the current state through getState,
 * which the PeriodState branch needs to find the selected bike. All requests run on the io
 * scheduler, answer on the main thread and are collected in AppStore.disposables. Day bounds come
 * from startOfDay and endOfDay, which use the default calendar and time zone of the device.
 */
package com.privalio.middleware

import com.privalio.actions.DateRangeAction
import com.privalio.actions.FilterAction
import com.privalio.actions.LocationHistoryEvent
import com.privalio.actions.LocationsLoadedEvent
import com.privalio.actions.PeriodState
import com.privalio.actions.ReportFailureEvent
import com.privalio.actions.SelectionEvent
import com.privalio.actions.UnknownFailureEvent
import com.privalio.bike.service.BikeLocationRepository
import com.privalio.bike.service.BikeStateRepository
import com.privalio.bike.service.DealerService
import com.privalio.bike.service.GeofenceService
import com.privalio.ctkit.sdk.data.Dealer
import com.privalio.ctkit.sdk.data.Geofence
import com.privalio.ctkit.sdk.data.Location
import com.privalio.locationhistory.LocationFilterType
import com.privalio.store.AppState
import com.privalio.store.AppStore
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import org.rekotlin.Action
import org.rekotlin.Middleware
import java.util.Calendar
import java.util.Date

/**
 * Location history of a bike: SelectionEvent loads the route of a bike (its index) for today,
 * PeriodState the route of the selected bike in the given period, and FilterAction loads every
 * layer the map filters ask for (route of the day, dealers, geofences, range) into one
 * DateRangeAction. Every action is passed on.
 */
object LocationSyncEffects {

    @JvmStatic
    fun middleware(): Middleware<AppState> = { dispatch, getState ->
        { next ->
            { action ->
                handleAction(action, dispatch, getState)
                next(action)
            }
        }
    }

    private fun handleAction(action: Action, dispatch: (Action) -> Unit, getState: () -> AppState?) {
        when (action) {
            is SelectionEvent -> {
                // The SelectionEvent route always covers the current calendar day, from
                // 00:00:00.000 to 23:59:59.999.
                val day = Date()
                // The index of the event goes into the same parameter of fetchLocations that takes
                // bike.id in the PeriodState branch.
                AppStore.disposables.add(
                    BikeLocationRepository().fetchLocations(action.index, startOfDay(day), endOfDay(day))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ dispatch(LocationsLoadedEvent(it)) }, { dispatch(ReportFailureEvent(it)) })
                )
            }
            is PeriodState -> {
                // If there is no state or no selected bike, nothing is requested; the action still
                // goes on to next.
                val bike = getState()?.bikeState?.selected ?: return
                // A period without a start is ignored. A missing end means up to now, so a start
                // three days ago with no end loads the last three days up to the current moment.
                val start = action.start ?: return
                val end = action.end ?: Date()
                AppStore.disposables.add(
                    BikeLocationRepository().fetchLocations(bike.id, start, end)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ dispatch(LocationHistoryEvent(it)) }, { dispatch(UnknownFailureEvent(it)) })
                )
            }
            is FilterAction -> loadFilters(action, dispatch)
        }
    }

    /**
     * The page of the action is the bike id. A layer that was not asked for, or whose request
     * failed, is left out of the result.
     */
    private fun loadFilters(action: FilterAction, dispatch: (Action) -> Unit) {
        // The page value is used for the route, geofence and range requests; the dealer request
        // does not depend on the bike.
        val bikeId = action.page
        // Without a date the current day is used, both for the route bounds and in the dispatched
        // DateRangeAction.
        val date = action.date ?: Date()
        val filters = action.filters
        // Each layer is an Observable of its own. A layer that was not requested becomes an
        // immediate placeholder, so the zip below still has four sources to wait for.
        // onErrorReturnItem turns a failed request into an empty layer instead of failing the zip.
        val route: Observable<List<Location>> = if (filters.contains(LocationFilterType.ROUTE)) {
            BikeLocationRepository().fetchLocations(bikeId, startOfDay(date), endOfDay(date))
                .onErrorReturnItem(emptyList())
        } else Observable.just(emptyList())
        val dealers: Observable<List<Dealer>> = if (filters.contains(LocationFilterType.DEALER)) {
            // Response data of null becomes an empty list before the error fallback applies.
            DealerService().fetchDealers(1, 150).map { it.data ?: emptyList<Dealer>() }
                .onErrorReturnItem(emptyList())
        } else Observable.just(emptyList())
        val geofences: Observable<List<Geofence>> = if (filters.contains(LocationFilterType.GEOFENCE)) {
            GeofenceService().fetchGeofences(bikeId).onErrorReturnItem(emptyList())
        } else Observable.just(emptyList())
        // -1 stands for no known range.
        val range: Observable<Int> = if (filters.contains(LocationFilterType.RANGE)) {
            // A state without a range also maps to -1, so a missing range and a failed request end
            // up the same.
            BikeStateRepository().fetchState(bikeId).map { it.range ?: -1 }.onErrorReturnItem(-1)
        } else Observable.just(-1)
        // zip combines the first item of each source. A requested layer keeps its list, even an
        // empty one left by an error, and an unrequested layer becomes null. The range is kept
        // only when non-negative, so -1 becomes null while 0 is kept. For example, filters ROUTE
        // and RANGE with a range of 42 give FilterData(route, null, null, 42).
        AppStore.disposables.add(
            Observable.zip(route, dealers, geofences, range,
                Function4 { r: List<Location>, d: List<Dealer>, g: List<Geofence>, rangeValue: Int ->
                    FilterData(
                        if (filters.contains(LocationFilterType.ROUTE)) r else null,
                        if (filters.contains(LocationFilterType.DEALER)) d else null,
                        if (filters.contains(LocationFilterType.GEOFENCE)) g else null,
                        if (rangeValue >= 0) rangeValue else null
                    )
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { dispatch(DateRangeAction(date, it, filters)) }
        )
    }

    /**
     * Midnight at the start of the given date, in the default time zone.
     */
    private fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * The last millisecond of the given date, so startOfDay to endOfDay covers the whole day
     * inclusively.
     */
    private fun endOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }.time
}
