/*
 * Keeps a geofence view in step with the store's geofence list. bindView attaches the view,
 * subscribes and dispatches a first LimitEvent for the selected bike. Each new GeofenceListState
 * reaches newState, which skips loading states, routes errors, or stores at most three geofences
 * and hands them to onViewAttached. onViewAttached shows them or the empty state and restarts a
 * 30-second timer that dispatches LimitEvent again, so repeated updates only begin after a first
 * successful load. detach stops the timer and then the subscription.
 */
package com.privalio.bike.presenter2

import android.os.Handler
import com.privalio.actions.LimitEvent
import com.privalio.actions.PositionAction
import com.privalio.base.MvpPresenter
import com.privalio.bike.view.GeofenceView
import com.privalio.ctkit.sdk.data.Geofence
import com.privalio.registration.errors.ApiErrorMapper
import com.privalio.registration.errors.TranslatableApiError
import com.privalio.state2.GeofenceListState
import com.privalio.store.AppState
import com.privalio.store.AppStore
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription

class GeofencePresenter : MvpPresenter<GeofenceView>(), StoreSubscriber<GeofenceListState> {

    /**
     * Stays null until a loaded state arrives, so onViewAttached does nothing before the first
     * load.
     */
    private var geofences: List<Geofence>? = null
    private var bikeId: Int
    private var handler: Handler? = Handler()

    init {
        // Read once at construction, so a later change of selected bike is not seen here; 0 stands
        // for no selected bike and turns off the not-found fallback in newState.
        bikeId = AppStore.appStore.state.bikeState.selected?.id ?: 0
    }

    private fun schedulePeriodicUpdate() {
        // Clearing every pending callback first makes repeated calls restart one timer instead of
        // stacking several loops.
        handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed(object : Runnable {
            override fun run() {
                requestBikeUpdate()
                // The runnable posts itself again, so it keeps firing every 30 seconds until
                // detach clears the handler.
                handler?.postDelayed(this, 30_000)
            }
        }, 30_000)
    }

    private fun requestBikeUpdate() {
        AppStore.appStore.state.bikeState.selected?.let {
            AppStore.appStore.dispatch(LimitEvent(it.id))
        }
    }

    override fun detach() {
        handler?.removeCallbacksAndMessages(null)
        AppStore.appStore.unsubscribe(this)
        super.detach()
    }

    override fun onViewAttached() {
        geofences?.let { list ->
            if (list.isNotEmpty()) {
                view?.showGeofences(list)
            } else {
                view?.showEmpty()
            }
            schedulePeriodicUpdate()
        }
    }

    override fun newState(state: GeofenceListState) {
        // Loading states are ignored entirely, so the view keeps what it last showed.
        if (state.isLoading())
            return

        val error = state.getError()
        if (error != null) {
            if (ApiErrorMapper.toApiError(error) is TranslatableApiError) {
                val exception = ApiErrorMapper.toApiError(error) as TranslatableApiError
                // A not-found error with a known bike dispatches PositionAction instead of showing
                // anything; with bikeId 0 it falls through to showError.
                if (exception.translationKey == "api.error.404.not-found") {
                    if (bikeId != 0) {
                        AppStore.appStore.dispatch(PositionAction(bikeId))
                        return
                    }
                } else if (exception.translationKey == "error.api.patch.isdemoaccount") {
                    // This translation key is shown as an empty list rather than as an error.
                    view?.showEmpty()
                    return
                }
            }
            view?.showError(error)
            return
        }

        if (state.isLoaded()) {
            val allGeofences = state.geofences
            // Only the first three entries are kept: five geofences become the first three, while
            // a list of two is stored as it is.
            geofences = if (allGeofences.size > 3) ArrayList(allGeofences.take(3)) else allGeofences

            // Reuses the attach path, so every load both renders the list and restarts the timer.
            onViewAttached()
        }
    }

    fun bindView(view: GeofenceView) {
        super.attachView(view)
        subscribeToStore()
        // The first load; the 30-second updates start once it has arrived.
        requestBikeUpdate()
    }

    fun subscribeToStore() {
        AppStore.appStore.subscribe(this, AppStateMapper)
    }

    private object AppStateMapper : (Subscription<AppState>) -> Subscription<GeofenceListState> {
        override fun invoke(appState: Subscription<AppState>): Subscription<GeofenceListState> {
            return appState.select(StateSelector).skipRepeats(StateComparator)
        }

        object StateSelector : (AppState) -> GeofenceListState {
            override fun invoke(globalState: AppState): GeofenceListState {
                return globalState.geofenceListState
            }
        }

        object StateComparator : (GeofenceListState, GeofenceListState) -> Boolean {
            override fun invoke(oldState: GeofenceListState, newState: GeofenceListState): Boolean {
                // Equal states are treated as unchanged, so repeated identical states do not call
                // newState() again.
                return oldState == newState
            }
        }
    }
}
