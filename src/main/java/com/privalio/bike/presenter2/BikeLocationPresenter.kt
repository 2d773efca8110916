/*
 * Presenter for the bike location view. While a view is attached it listens to the store's bike
 * state and passes the selected bike's last location to the view. attachView subscribes and detach
 * unsubscribes before releasing the view. refreshBike dispatches BikeSelectedEvent again for the
 * current bike.
 */
package com.privalio.bike.presenter2

import com.privalio.actions.BikeSelectedEvent
import com.privalio.base.MvpPresenter
import com.privalio.bike.view.BikeLocationView
import com.privalio.state2.BikeState
import com.privalio.store.AppState
import com.privalio.store.AppStore
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription

/**
 * Shows the selected bike's last known location on the location card; refreshBike reloads the
 * bike (GET bike/{id}), which brings a newer last location.
 */
class BikeLocationPresenter : MvpPresenter<BikeLocationView>(), StoreSubscriber<BikeState> {

    override fun attachView(view: BikeLocationView) {
        super.attachView(view)
        // The mapper narrows each store update to bikeState and drops updates equal to the last
        // one.
        AppStore.appStore.subscribe(this, AppStateMapper)
    }

    override fun detach() {
        // Unsubscribing first stops further newState calls before the view is released.
        AppStore.appStore.unsubscribe(this)
        super.detach()
    }

    override fun onViewAttached() {
    }

    fun refreshBike() {
        AppStore.appStore.state.bikeState.selected?.let {
            // The same bike is selected again.
            AppStore.appStore.dispatch(BikeSelectedEvent(it))
        }
    }

    override fun newState(state: BikeState) {
        // Nothing reaches the view while loading, so it keeps its last content.
        if (state.isLoading) return

        val error = state.error
        if (error != null) {
            // An error takes priority over loaded data.
            view?.onError(error)
            return
        }

        if (state.isLoaded) {
            // A bike without a last location yields an empty list and a null current location.
            state.selected?.let { bike ->
                view?.showLocations(listOfNotNull(bike.lastLocation), bike.lastLocation, bike)
            }
        }
    }

    private object AppStateMapper : (Subscription<AppState>) -> Subscription<BikeState> {
        override fun invoke(appState: Subscription<AppState>): Subscription<BikeState> {
            // skipRepeats compares with equals, so an unchanged bike state is not delivered again.
            return appState.select(StateSelector).skipRepeats(StateComparator)
        }

        object StateSelector : (AppState) -> BikeState {
            override fun invoke(globalState: AppState): BikeState {
                return globalState.bikeState
            }
        }

        object StateComparator : (BikeState, BikeState) -> Boolean {
            override fun invoke(oldState: BikeState, newState: BikeState): Boolean {
                return oldState == newState
            }
        }
    }
}
