/*
 * Presenter for the rides view. When a view is attached it subscribes to the store's
 * locationDashboardState and dispatches a CallbackAction for the selected bike. Each new state
 * first passes the selected bike to the view. Then, in order, loading shows nothing more, an error
 * goes to onError, and a loaded list goes to the view, or showEmpty when the list is empty.
 */
package com.privalio.bike.presenter2

import com.privalio.actions.CallbackAction
import com.privalio.actions.ListAction
import com.privalio.base.MvpPresenter
import com.privalio.bike.view.RideView
import com.privalio.state2.RidesAndBikeState
import com.privalio.store.AppState
import com.privalio.store.AppStore
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription

/**
 * Rides of the selected bike for the ride card: attaching asks for the first page of rides
 * (GET v2/bike/{id}/ride), and each loaded list goes to the view.
 */
class RidePresenter : MvpPresenter<RideView>(), StoreSubscriber<RidesAndBikeState> {

    override fun attachView(view: RideView) {
        super.attachView(view)
        // Updates equal to the previous state are filtered out by the mapper.
        AppStore.appStore.subscribe(this, AppStateMapper)
    }

    override fun detach() {
        // Unsubscribing before super.detach stops newState calls once the view is released.
        AppStore.appStore.unsubscribe(this)
        super.detach()
    }

    override fun onViewAttached() {
        AppStore.appStore.state.bikeState.selected?.let {
            // Without a selected bike nothing is requested.
            AppStore.appStore.dispatch(CallbackAction(it.id, ListAction.BIKE_REFRESH))
        }
    }

    override fun newState(state: RidesAndBikeState) {
        // The bike is shown on every delivered state, even while loading or after an error.
        view?.showBike(state.bikeState.selected)

        val ridesState = state.ridesListState
        // While loading, the rides part of the view keeps its previous content.
        if (ridesState.isLoading) return

        val error = ridesState.error
        if (error != null) {
            view?.onError(error)
            return
        }

        if (ridesState.isLoaded) {
            val rides = ridesState.rides
            // An empty list shows the empty state; nothing is sent to showRides.
            if (rides.isEmpty()) {
                view?.showEmpty()
            } else {
                // The same list feeds both the full list and the recent rides.
                view?.showRides(rides)
                view?.showRecentRides(rides)
            }
        }
    }

    private object AppStateMapper : (Subscription<AppState>) -> Subscription<RidesAndBikeState> {
        override fun invoke(appState: Subscription<AppState>): Subscription<RidesAndBikeState> {
            return appState.select(StateSelector).skipRepeats(StateComparator)
        }

        object StateSelector : (AppState) -> RidesAndBikeState {
            override fun invoke(globalState: AppState): RidesAndBikeState {
                // Rides and bike come from one combined sub-state, so a change in either one
                // triggers newState.
                return globalState.locationDashboardState
            }
        }

        object StateComparator : (RidesAndBikeState, RidesAndBikeState) -> Boolean {
            override fun invoke(oldState: RidesAndBikeState, newState: RidesAndBikeState): Boolean {
                return oldState == newState
            }
        }
    }
}
