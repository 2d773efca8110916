/*
 * Adds a named-parameter copy to BikeState, GeofenceListState and FriendListState. Every default
 * reads the receiver's own property when the call is made, and each overload passes all its values
 * in order to the state's member copy, so an unnamed field reaches the new state unchanged.
 */
package com.privalio.bike.reducers

import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.Geofence
import com.privalio.ctkit.sdk.data.GeofenceStats
import com.privalio.ctkit.sdk.data.InviteModel
import com.privalio.state2.BikeState
import com.privalio.state2.FriendListState
import com.privalio.state2.GeofenceListState

// The states are Java classes whose copy takes every field; these overloads let the reducers name
// only the fields they change, the others keep the current value.

internal fun BikeState.copy(
    loading: Boolean = isLoading,
    loaded: Boolean = isLoaded,
    list: ArrayList<Bike> = this.list,
    selected: Bike? = this.selected,
    editing: Boolean? = this.editing,
    error: Throwable? = this.error
): BikeState = copy(loading, loaded, list, selected, editing, error)

/**
 * Inside each overload the plain call binds to the member copy, because Kotlin prefers a member
 * over an extension when both accept the arguments. The member must keep taking exactly these
 * values in this order, or the call would bind back to this extension.
 */
internal fun GeofenceListState.copy(
    loading: Boolean = isLoading,
    loaded: Boolean = isLoaded,
    geofences: List<Geofence> = this.geofences,
    stats: List<GeofenceStats> = this.stats,
    error: Throwable? = this.error
): GeofenceListState = copy(loading, loaded, geofences, stats, error)

/**
 * Pending requests and invites are separate lists, and each list has its own loading and loaded
 * flags.
 */
internal fun FriendListState.copy(
    loadingPendingRequest: Boolean = this.loadingPendingRequest,
    loadedPendingRequest: Boolean = this.loadedPendingRequest,
    pendingRequests: List<InviteModel> = this.pendingRequests,
    loading: Boolean = this.loading,
    loaded: Boolean = this.loaded,
    invites: List<InviteModel> = this.invites,
    error: Throwable? = this.error
): FriendListState = copy(loadingPendingRequest, loadedPendingRequest, pendingRequests, loading, loaded, invites, error)
