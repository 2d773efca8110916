/*
 * Reduces friend and invite actions into a FriendListState that tracks two lists with separate
 * flags: loading and loaded for invites, and loadingPendingRequest and loadedPendingRequest for
 * pending requests. Request actions set the matching loading flag and clear the error. Result
 * events store or trim a list and set loaded. Failure actions store the error and clear only the
 * flags of the lists they concern. ErrorAction and UpdateFailureEvent are turned into a
 * NetworkFailureAction and reduced again, so the three share one outcome.
 */
package com.privalio.bike.reducers

import com.privalio.actions.BikeInviteEvent
import com.privalio.actions.FriendsLoadAction
import com.privalio.actions.BikeUpdatedAction
import com.privalio.actions.ErrorAction
import com.privalio.actions.FailureEvent
import com.privalio.actions.InviteDenyAction
import com.privalio.actions.InviteAcceptAction
import com.privalio.actions.InviteDeclinedEvent
import com.privalio.actions.InviteListAction
import com.privalio.actions.InviteReceivedAction
import com.privalio.actions.InvitesLoadedEvent
import com.privalio.actions.NetworkFailureAction
import com.privalio.actions.PendingInvitesEvent
import com.privalio.actions.ReportFailureAction
import com.privalio.actions.UpdateFailureEvent
import com.privalio.state2.FriendListState
import com.privalio.state2.FriendListStateFactory
import org.rekotlin.Action

object InviteReducer {

    @JvmStatic
    fun reduce(action: Action, state: FriendListState?): FriendListState {
        // Without a state, as on the first reduce, the factory's initial state is used.
        val current: FriendListState = state ?: FriendListStateFactory.initialState()

        // Branches are tested top to bottom, so an action that matches more than one type is
        // handled by the first.
        return when (action) {
            is PendingInvitesEvent -> {
                // The loaded pending list is stored as given, replacing the old one, and only the
                // pending-request flags change.
                current.copy(
                    pendingRequests = action.invites,
                    loadingPendingRequest = false,
                    loadedPendingRequest = true,
                    error = null
                )
            }
            is InviteReceivedAction -> {
                val inv = action.invite
                // Copies, so the previous state's lists stay as they were.
                val newList = ArrayList(current.invites)
                // The received invite goes to the end of the invites list.
                newList.add(inv)
                // For pending userIds [4, 9, 4] and an invite from user 4, the pending list
                // becomes [9, 4], so only one request is cleared per received invite.
                val list2 = ArrayList(current.pendingRequests)
                // The first pending request of this user is removed; none found leaves the list.
                list2.firstOrNull { it.userId == inv.userId }?.let { list2.remove(it) }
                // Both pairs of flags end in loaded, because this branch changes both lists.
                current.copy(
                    pendingRequests = list2,
                    loadingPendingRequest = false,
                    loadedPendingRequest = true,
                    loading = false,
                    loaded = true,
                    invites = newList,
                    error = null
                )
            }
            is InvitesLoadedEvent -> {
                current.copy(
                    invites = action.invites,
                    loading = false,
                    loaded = true,
                    error = null
                )
            }
            is BikeInviteEvent -> {
                // Both lists are marked as loading, and the pending requests are kept as they are
                // in the meantime.
                current.copy(
                    pendingRequests = current.pendingRequests,
                    loadingPendingRequest = true,
                    loadedPendingRequest = false,
                    loading = true,
                    loaded = false,
                    error = null
                )
            }
            is BikeUpdatedAction -> {
                // Pending requests are emptied with a new list and marked as loading, while
                // invites and their flags stay as they were.
                current.copy(
                    loadingPendingRequest = true,
                    loadedPendingRequest = false,
                    pendingRequests = arrayListOf(),
                    error = null
                )
            }
            is FriendsLoadAction -> {
                // Invites are emptied and marked as loading. InvitesLoadedEvent is the branch that
                // stores a list and sets loaded again.
                current.copy(
                    loading = true,
                    loaded = false,
                    invites = arrayListOf(),
                    error = null
                )
            }
            is InviteDenyAction -> {
                // Only the pending-request flags change; the pending list itself is left as it is.
                current.copy(
                    loadingPendingRequest = true,
                    loadedPendingRequest = false,
                    error = null
                )
            }
            is InviteAcceptAction -> {
                // Only the invites flags change; neither list is touched.
                current.copy(
                    loading = true,
                    loaded = false,
                    error = null
                )
            }
            is InviteDeclinedEvent -> {
                val list2 = ArrayList(current.invites)
                // The first invite with a matching userId is removed from a copy; none found
                // leaves the list.
                list2.firstOrNull { it.userId == action.invite.userId }?.let { list2.remove(it) }
                current.copy(
                    invites = list2,
                    loadingPendingRequest = false,
                    loadedPendingRequest = true,
                    loading = false,
                    loaded = true,
                    error = null
                )
            }
            is InviteListAction -> {
                val list2 = ArrayList(current.pendingRequests)
                // Same rule for pending requests: the first match is removed from a copy.
                list2.firstOrNull { it.userId == action.invite.userId }?.let { list2.remove(it) }
                current.copy(
                    pendingRequests = list2,
                    loadingPendingRequest = false,
                    loadedPendingRequest = true,
                    error = null
                )
            }
            is NetworkFailureAction -> {
                // Only the pending-request flags are cleared, so an invites load that is in
                // progress keeps loading set.
                current.copy(
                    loadingPendingRequest = false,
                    loadedPendingRequest = false,
                    error = action.error
                )
            }
            is FailureEvent -> {
                // All four flags are cleared along with storing the error.
                current.copy(
                    loadingPendingRequest = false,
                    loadedPendingRequest = false,
                    loading = false,
                    loaded = false,
                    error = action.error
                )
            }
            is ReportFailureAction -> {
                // Mirrors NetworkFailureAction for the invites flags: the pending-request flags
                // are left as they were.
                current.copy(
                    loading = false,
                    loaded = false,
                    error = action.error
                )
            }
            is ErrorAction -> {
                // Reduced as the NetworkFailureAction built here: the error is kept and the pending
                // requests stop loading.
                reduce(NetworkFailureAction(action.error), current)
            }
            is UpdateFailureEvent -> {
                // As above.
                reduce(NetworkFailureAction(action.error), current)
            }
            else -> current
        }
    }
}
