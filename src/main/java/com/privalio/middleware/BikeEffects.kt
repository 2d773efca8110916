/*
 * Runs the side effects for bike actions as a rekotlin middleware: each action first triggers its
 * effects and follow-up dispatches, and then goes on to next. Reloads, selections and removals
 * start repository calls on the io scheduler. Their results come back on the main thread as
 * BikesLoadedEvent, BikeUpdatedEvent, RideFailureEvent, SaveFailureEvent or PositionAction, and
 * the subscriptions are kept in AppStore.disposables. A loaded list picks a bike by the id stored
 * in the default shared preferences, and a loaded bike writes its id there and then dispatches a
 * fixed series of reset and per-bike actions.
 */
package com.privalio.middleware

import androidx.preference.PreferenceManager
import com.privalio.base.BaseApplication
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.registration.errors.ApiErrorMapper
import com.privalio.ctkit.sdk.errorhandling.CTErrorProtocol
import com.privalio.bike.service.BikeRepository
import com.privalio.store.AppState
import com.privalio.store.AppStore
import com.privalio.actions.BatteryLevelAction
import com.privalio.actions.BikeLoadedAction
import com.privalio.actions.BikeLoadedEvent
import com.privalio.actions.BikeRemovedEvent
import com.privalio.actions.BikeSelectedAction
import com.privalio.actions.BikeSelectedEvent
import com.privalio.actions.BikeUpdatedEvent
import com.privalio.actions.BikesLoadedEvent
import com.privalio.actions.CancelAction
import com.privalio.actions.CancelEvent
import com.privalio.actions.ClearAction
import com.privalio.actions.IndexAction
import com.privalio.actions.ReloadBikesEvent
import com.privalio.actions.OpenEvent
import com.privalio.actions.PositionAction
import com.privalio.actions.RetriesEvent
import com.privalio.actions.RetryAction
import com.privalio.actions.RideFailureEvent
import com.privalio.actions.SaveFailureEvent
import com.privalio.actions.TimeoutAction
import com.privalio.actions.TokenAction

object BikeEffects {

    object Middleware {
        /**
         * Curried in three steps: dispatch and getState first, then next, then the action that is
         * handed to handleAction.
         */
        fun create(dispatch: (org.rekotlin.Action) -> Unit, getState: () -> AppState?): ((org.rekotlin.Action) -> Unit) -> ((org.rekotlin.Action) -> Unit) =
            { next: (org.rekotlin.Action) -> Unit -> { action: org.rekotlin.Action -> handleAction(action, dispatch, getState, next) } }


        // Runs the side effects for bike actions, then passes the action on.
        private fun handleAction(
            action: org.rekotlin.Action,
            dispatch: (org.rekotlin.Action) -> Unit,
            getState: () -> AppState?,
            next: (org.rekotlin.Action) -> Unit
        ) {
            if (action is BikeLoadedEvent) {
                timber.log.Timber.d("♻️♻️ ${action.bike.name} has been selected. Reset states ♻️♻️")
                PreferenceManager.getDefaultSharedPreferences(BaseApplication.getAppContext()).edit().putInt("selected_bike_id", action.bike.id)
                    .apply()
                // Reset actions are dispatched first, then the ones built from the bike's id, then
                // BikeLoadedAction, and last TokenAction with the article number. All of them go
                // out before this event is passed to next.
                dispatch(CancelAction())
                dispatch(RetryAction())
                dispatch(CancelEvent())
                dispatch(ClearAction())
                dispatch(OpenEvent())
                dispatch(BatteryLevelAction(action.bike.id))
                dispatch(IndexAction(action.bike.id))
                dispatch(TimeoutAction(action.bike.id))
                dispatch(BikeLoadedAction(action.bike))
                dispatch(TokenAction(action.bike.articleNumber))
            } else if (action is BikeUpdatedEvent) {
                // A bike with a dealerId sends RetriesEvent straight through AppStore.appStore
                // rather than through dispatch; a bike without one dispatches BikeSelectedAction.
                val id = action.bike.dealerId
                id?.let {
                    val numId: Int = it
                    AppStore.appStore.dispatch(RetriesEvent(numId))
                } ?: run {
                    dispatch(BikeSelectedAction(action.bike))
                }
            } else if (action is ReloadBikesEvent) {
                fetchBikes(dispatch)
            } else if (action is BikesLoadedEvent) {
                // Zero is read when no id has been stored yet.
                val id =
                    PreferenceManager.getDefaultSharedPreferences(BaseApplication.getAppContext())
                        .getInt("selected_bike_id", 0)
                // For stored id 5 and bikes [2, 5], bike 5 is chosen. For id 0, or an id that is
                // not in the list, the first bike is chosen, here 2. An empty list dispatches
                // nothing.
                var selected = action.bikes.find { it.id == id }
                if (selected == null) {
                    selected = action.bikes.firstOrNull()
                }
                selected?.let {
                    dispatch(BikeLoadedEvent(it))
                }
            } else if (action is BikeSelectedEvent) {
                fetchBike(action.bike.id, dispatch)
            } else if (action is BikeRemovedEvent) {
                sendBikeUpdate(action.bike, dispatch)
            } else if (action is PositionAction) {
                // The list is read before next passes the action on, so the removed id is filtered
                // out here. For ids [3, 5, 7] and position 7, bike 5 is loaded. With no state, no
                // list, or nothing left, no event is sent.
                getState()?.bikeState?.list?.filter { it.id != action.position }
                    ?.let { list ->
                        if (list.isNotEmpty()) {
                            dispatch(BikeLoadedEvent(list.last()))
                        }
                    }
            }
            // Every action reaches next, after its effects and any follow-up dispatches.
            next(action)
        }

    }

    /**
     * Exposes create as a function value taking dispatch and getState.
     */
    @JvmStatic
    val middlewareFactory: (((org.rekotlin.Action) -> Unit), (() -> AppState?)) -> (((org.rekotlin.Action) -> Unit) -> ((org.rekotlin.Action) -> Unit)) =
        { dispatch, getState -> Middleware.create(dispatch, getState) }


    /**
     * A new BikeRepository serves each call. Both success and failure come back as dispatched
     * events rather than as return values.
     */
    private fun fetchBikes(dispatch: (org.rekotlin.Action) -> Unit) {
        AppStore.disposables.add(
            BikeRepository().fetchAllBikes()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { bikes ->
                        dispatch(
                            BikesLoadedEvent(
                                bikes
                            )
                        )
                    },
                    {
                        dispatch(
                            RideFailureEvent(
                                it
                            )
                        )
                    })
        )
    }

    /**
     * The saved bike returned by updateBike is dispatched as BikeUpdatedEvent, which the reducer
     * writes over the list entry with the same id.
     */
    private fun sendBikeUpdate(bike: Bike, dispatch: (org.rekotlin.Action) -> Unit) {
        AppStore.disposables.add(
            BikeRepository().updateBike(bike)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { bike ->
                        dispatch(
                            BikeUpdatedEvent(
                                bike
                            )
                        )
                    },
                    {
                        dispatch(
                            SaveFailureEvent(
                                it
                            )
                        )
                    })
        )
    }

    /**
     * On success, the fetched bike is dispatched as BikeUpdatedEvent, which replaces both the list
     * entry and the selection.
     */
    private fun fetchBike(id: Int, dispatch: (org.rekotlin.Action) -> Unit) {
        AppStore.disposables.add(
            BikeRepository().fetchBike(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        dispatch(
                            BikeUpdatedEvent(
                                it
                            )
                        )
                    },
                    { error ->
                        if (ApiErrorMapper.toApiError(error) is CTErrorProtocol) {
                            // Only the not-found key leads to PositionAction, which drops the bike
                            // with this id. A CTErrorProtocol error with any other key dispatches
                            // nothing.
                            if ((ApiErrorMapper.toApiError(error) as CTErrorProtocol).translationKey.equals("api.error.404.not-found")) {
                                AppStore.appStore.dispatch(PositionAction(id))
                            }
                        } else {
                            // Errors that do not map to CTErrorProtocol clear loading and editing
                            // through SaveFailureEvent.
                            dispatch(
                                SaveFailureEvent(
                                    error
                                )
                            )
                        }
                    })
        )
    }
}
