/*
 * Reduces each dispatched ReKotlin action into a new GeofenceListState, starting from the
 * factory's initial state when none exists yet. Three actions fall through to one shared copy
 * built from the local flag and list variables. The rest return early with a copy that changes
 * only flags, error and sometimes one or both lists. Lists held in the state are copied into fresh
 * ArrayLists before any edit, so the previous state's lists are not modified here. Actions not
 * named in the when are returned unchanged.
 */
@file:JvmName("GeofenceListReducer")

package com.privalio.bike.reducers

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
import com.privalio.actions.StopAction
import com.privalio.ctkit.sdk.data.Geofence
import com.privalio.ctkit.sdk.data.GeofenceStats
import com.privalio.state2.GeofenceListState
import com.privalio.state2.GeofenceListStateFactory
import org.rekotlin.Action

fun reduce(action: Action, state: GeofenceListState?): GeofenceListState {

    val initialState = state ?: GeofenceListStateFactory.createInitialState()
    // These defaults only reach the result through the LimitEvent, LoadFailureAction and
    // GeofencesLoadedAction branches; every other branch returns its own copy.
    var loadingVal = false
    var loadedVal = false
    var geofences: List<Geofence> = initialState.geofences
    var stats: List<GeofenceStats> = initialState.stats
    var errorVal: Throwable? = null

    when (action) {
        is LimitEvent -> {
            loadingVal = true
            loadedVal = false
            // Starting a load empties both lists, so the state holds no stale entries while
            // loading is true.
            geofences = mutableListOf()
            stats = mutableListOf()
            errorVal = null
        }
        is LoadFailureAction -> {
            loadingVal = false
            loadedVal = false
            geofences = mutableListOf()
            stats = mutableListOf()
            errorVal = action.error
        }
        is StopAction -> return GeofenceListStateFactory.createInitialState()
        is GeofencesLoadedAction -> {
            loadingVal = false
            loadedVal = true
            // Both lists are taken from the action as given, replacing whatever the state held.
            geofences = action.geofences
            stats = action.stats
            errorVal = null
        }
        is GeofenceDeletedEvent -> return initialState.copy(loading = true, loaded = false, error = null)
        is GeofenceCreatedEvent -> {
            val geofence = action.geofence
            // The held list is copied into a new ArrayList. The copy is modified, and that copy
            // goes into the returned state.
            geofences = ArrayList(initialState.geofences)
            // Every entry whose id equals the event's id is overwritten in place; if none matches,
            // the list stays as copied and the geofence is not added.
            for ((index, item) in geofences.withIndex()) {
                if (item.id == geofence.id) geofences[index] = geofence
            }
            return initialState.copy(loading = false, loaded = true, geofences = geofences, error = null)
        }
        is PasswordFailureEvent -> return initialState.copy(loading = false, loaded = false, error = action.error)
        is CountAction -> return initialState.copy(loading = true, loaded = false, error = null)
        is SelectionAction -> {
            // The action's index is matched against geofence ids, not used as a position: with ids
            // [3, 7] and index 7, the entry with id 7 is removed.
            val geofenceId = action.index
            geofences = ArrayList(initialState.geofences)
            for (geofence in geofences) {
                if (geofence.id == geofenceId) {
                    geofences.remove(geofence)
                    // Only the first match is removed, and the break stops the for-each before it
                    // advances past a structural change, which on an ArrayList would throw
                    // ConcurrentModificationException.
                    break
                }
            }
            stats = ArrayList(initialState.stats)
            for (s in stats) {
                if (s.geofenceId == geofenceId) {
                    stats.remove(s)
                    break
                }
            }
            return initialState.copy(loading = false, loaded = true, geofences = geofences, stats = stats, error = null)
        }
        is DeleteFailureAction -> return initialState.copy(loading = false, loaded = false, error = action.error)
        is GeofenceEditEvent -> return initialState.copy(loading = true, loaded = false, error = null)
        is GeofenceSelectedEvent -> {
            val geofence = action.geofence
            geofences = ArrayList(initialState.geofences)
            // contains compares with Geofence equality, so an equal geofence already present
            // leaves the copy unchanged; otherwise it is appended at the end.
            if (geofences.contains(geofence).not()) geofences.add(geofence)
            return initialState.copy(loading = false, loaded = true, geofences = geofences, error = null)
        }
        is ConnectFailureEventAlt -> return initialState.copy(loading = false, loaded = false, error = action.error)
        else -> return initialState
    }

    return initialState.copy(
            loading = loadingVal,
            loaded = loadedVal,
            geofences = geofences,
            stats = stats,
            error = errorVal
    )
}
