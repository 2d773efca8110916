/*
 * Reduces bike actions into a BikeState. Each action type is checked in turn with is-checks, and
 * the first match returns a copy with the loading, loaded, editing, list, selected and error
 * fields set for that step. Actions that start a request, such as ReloadBikesEvent, set loading,
 * while result and failure events clear it and set either loaded or error. Any other action
 * returns the state unchanged.
 */
package com.privalio.bike.reducers

import com.privalio.ctkit.sdk.data.Bike
import com.privalio.actions.BikeHolder
import com.privalio.actions.BikeLoadedEvent
import com.privalio.actions.BikeRemovedEvent
import com.privalio.actions.BikeSelectedEvent
import com.privalio.actions.BikeUpdatedEvent
import com.privalio.actions.BikesLoadedEvent
import com.privalio.actions.ReloadBikesEvent
import com.privalio.actions.PositionAction
import com.privalio.actions.RideFailureEvent
import com.privalio.actions.SaveFailureEvent
import com.privalio.state2.BikeState
import com.privalio.state2.BikeStateFactory
import org.rekotlin.Action
import timber.log.Timber

object BikeReducer {

    @JvmStatic
    fun reduce(action: Action, state: BikeState?): BikeState {
        // A null state, as on the first reduce, is replaced by the factory's initial state, so the
        // result is never null.
        var newState: BikeState = state ?: BikeStateFactory.create()

        if (action is ReloadBikesEvent) {
            newState = newState.copy(loading = true, loaded = false, error = null)
            return newState
        }
        if (action is BikesLoadedEvent) {
            newState = newState.copy(loading = false, loaded = true, list = action.bikes as ArrayList<Bike>, error = null)
            Timber.d("BikesLoadSuccessAction; ${newState.list.size}")
            return newState
        }
        if (action is RideFailureEvent) {
            newState = newState.copy(loading = false, loaded = false, error = action.error)
            return newState
        }
        if (action is SaveFailureEvent) {
            newState = newState.copy(loading = false, loaded = false, editing = false, error = action.error)
            return newState
        }
        if (action is BikeRemovedEvent) {
            newState = newState.copy(loading = true, loaded = false, editing = true, error = null)
            return newState
        }
        // Only the flags change here: list and selected are passed back exactly as they were.
        if (action is BikeSelectedEvent) {
            newState = newState.copy(
                loading = true,
                loaded = false,
                list = newState.list,
                selected = newState.selected,
                error = null
            )
            return newState
        }
        if (action is BikeUpdatedEvent) {
            val list = newState.list
            // The bike to replace is found by id, and the fetched copy takes that slot in the same
            // list object, so the list order is kept.
            val index = list.indexOfFirst { it.id == action.bike.id }
            list[index] = action.bike
            return newState.copy(
                loading = false,
                loaded = true,
                list = list,
                selected = action.bike,
                editing = false,
                error = null
            )
        }
        if (action is BikeLoadedEvent) {
            // With an empty list, the bike is only selected and the loading flags are left as they
            // were.
            if (newState.list.isEmpty()) {
                newState = newState.copy(selected = action.bike, error = null)
                return newState
            }
            newState = newState.copy(loading = false, loaded = true, selected = action.bike, error = null)
            return newState
        }
        if (action is BikeHolder) {
            val list = newState.list
            // The bike is appended to the current list object and also becomes the selection.
            list.add(action.bike)
            newState = newState.copy(list = list, selected = action.bike, error = null)
            return newState
        }
        if (action is PositionAction) {
            // Every bike whose id equals action.position is left out of a fresh list, and the
            // first remaining bike is selected, or null when none remain. For ids [3, 5, 7] and
            // position 5, the list becomes [3, 7] with bike 3 selected.
            val filtered = newState.list.filter { it.id != action.position }
            val list = ArrayList<Bike>()
            list.addAll(filtered)
            var selected = list.firstOrNull()
            newState = newState.copy(
                loading = false,
                loaded = true,
                list = list,
                selected = selected,
                editing = false,
                error = null
            )
            return newState
        }
        return newState
    }
}
