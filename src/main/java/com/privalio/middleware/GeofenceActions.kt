/*
 * Turns geofence actions into GeofenceService calls and answers with success or failure actions,
 * each dispatched on the main thread. Every request starts before the action goes on to next, and
 * every subscription is kept in AppStore.disposables. loadGeofences chains the geofence list with
 * one stats request per geofence, so both arrive in a single action.
 */
package com.privalio.middleware

import com.privalio.actions.ConnectFailureEventAlt
import com.privalio.actions.CountAction
import com.privalio.actions.DeleteFailureAction
import com.privalio.actions.GeofenceCreatedEvent
import com.privalio.actions.GeofenceDeletedEvent
import com.privalio.actions.GeofenceEditEvent
import com.privalio.actions.GeofenceSelectedEvent
import com.privalio.actions.GeofencesLoadedAction
import com.privalio.actions.LimitEvent
import com.privalio.actions.LoadFailureAction
import com.privalio.actions.PasswordFailureEvent
import com.privalio.actions.SelectionAction
import com.privalio.bike.service.GeofenceService
import com.privalio.ctkit.sdk.data.GeofenceStats
import com.privalio.store.AppState
import com.privalio.store.AppStore
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.rekotlin.Action
import org.rekotlin.Middleware
import java.util.Calendar
import java.util.Date

/**
 * Geofence requests of the geofence screens: LimitEvent loads the geofences of a bike (with their
 * stats of today), GeofenceEditEvent creates one, GeofenceDeletedEvent saves changes to one and
 * CountAction deletes one. Every action is passed on after its request is started.
 */
object GeofenceActions {

    @JvmStatic
    val middleware: Middleware<AppState> = { dispatch, _ ->
        { next ->
            { action ->
                handleAction(action, dispatch)
                next(action)
            }
        }
    }

    private fun handleAction(action: Action, dispatch: (Action) -> Unit) {
        // LimitEvent's limit is passed as the bike id. CountAction's count is the id given to
        // deleteGeofence, and the service's answer goes out in SelectionAction.
        when (action) {
            is LimitEvent -> loadGeofences(action.limit, dispatch)
            is GeofenceEditEvent -> {
                // Only the name, centre and radius are sent for a new geofence.
                val geofence = action.geofence
                // The index of the action is the bike the new geofence belongs to.
                AppStore.disposables.add(
                    GeofenceService().createNamedGeofence(action.index, geofence.name, geofence.center, geofence.radius)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ dispatch(GeofenceSelectedEvent(it)) }, { dispatch(ConnectFailureEventAlt(it)) })
                )
            }
            is GeofenceDeletedEvent -> AppStore.disposables.add(
                GeofenceService().updateGeofence(action.geofence)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ dispatch(GeofenceCreatedEvent(it)) }, { dispatch(PasswordFailureEvent(it)) })
            )
            is CountAction -> AppStore.disposables.add(
                GeofenceService().deleteGeofence(action.count)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ dispatch(SelectionAction(it)) }, { dispatch(DeleteFailureAction(it)) })
            )
        }
    }

    /**
     * Loads the geofences and then, one after the other, the stats of each from the start of today
     * until now; both lists go out together in GeofencesLoadedAction.
     */
    private fun loadGeofences(bikeId: Int, dispatch: (Action) -> Unit) {
        val service = GeofenceService()
        // Clearing the time fields gives midnight today in the default time zone, so a load at
        // 15:30 covers the last fifteen and a half hours.
        val from = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
        // till is taken once, so the stats of every geofence cover the same span.
        val till = Date()
        // concatMap asks for the stats one geofence at a time and keeps their order, so the stats
        // follow the order of the geofences. A single failure ends the whole load with
        // LoadFailureAction. An empty geofence list still yields an action with two empty lists,
        // and each list fetchGeofences emits gives its own action.
        AppStore.disposables.add(
            service.fetchGeofences(bikeId)
                .flatMap { geofences ->
                    Observable.fromIterable(geofences)
                        .concatMap { service.getGeofenceStats(it.id, from, till) }
                        .toList()
                        .toObservable()
                        .map { stats -> GeofencesLoadedAction(ArrayList(geofences), ArrayList<GeofenceStats>(stats)) }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dispatch(it) }, { dispatch(LoadFailureAction(it)) })
        )
    }
}
