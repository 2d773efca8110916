/*
 * Rekotlin middleware that maps five friend and invite actions to InviteRepository calls. Each
 * call runs on the io scheduler, and its outcome is dispatched back on the main thread as a
 * follow-up event. The side effect is started before the action goes on to next, so the reducers
 * handle the triggering action while the request is still in flight. All subscriptions land in the
 * shared AppStore.disposables. Failures are reported through different actions per call:
 * NetworkFailureAction, ReportFailureAction or FailureEvent.
 */
package com.privalio.middleware

import com.privalio.actions.BikeInviteEvent
import com.privalio.actions.FriendsLoadAction
import com.privalio.actions.BikeUpdatedAction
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
import com.privalio.bike.service.InviteRepository
import com.privalio.store.AppState
import com.privalio.store.AppStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.rekotlin.Action
import org.rekotlin.Middleware

/**
 * Invites of the friends screen: BikeUpdatedAction loads the open requests, FriendsLoadAction the
 * accepted users of a bike. InviteAcceptAction accepts a request, InviteDenyAction cancels
 * (denies) one and BikeInviteEvent revokes an accepted user. Every action is passed on.
 */
object InviteEffects {

    @JvmStatic
    val middleware: Middleware<AppState> = { dispatch, _ ->
        { next ->
            { action ->
                handleAction(action, dispatch)
                // The action reaches the reducers whether or not a request was started for it.
                next(action)
            }
        }
    }

    private fun handleAction(action: Action, dispatch: (Action) -> Unit) {
        // A new repository is built for every action, including actions that match no branch.
        val service = InviteRepository()
        // The two list loads unwrap the response's data field and turn a null list into an empty
        // ArrayList, so PendingInvitesEvent and InvitesLoadedEvent always carry a non-null list.
        // The accept, deny and revoke branches pass the response on as returned.
        when (action) {
            is BikeUpdatedAction -> AppStore.disposables.add(
                service.fetchOpenInvites(action.bike)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ dispatch(PendingInvitesEvent(ArrayList(it.data ?: emptyList()))) }, { dispatch(NetworkFailureAction(it)) })
            )
            is FriendsLoadAction -> AppStore.disposables.add(
                service.fetchAcceptedUsers(action.bike)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ dispatch(InvitesLoadedEvent(ArrayList(it.data ?: emptyList()))) }, { dispatch(ReportFailureAction(it)) })
            )
            is InviteAcceptAction -> AppStore.disposables.add(
                service.acceptInvite(action.bike, action.inviteId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ dispatch(InviteReceivedAction(it)) }, { dispatch(ReportFailureAction(it)) })
            )
            is InviteDenyAction -> AppStore.disposables.add(
                service.denyInvite(action.bike, action.inviteId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ dispatch(InviteListAction(it)) }, { dispatch(NetworkFailureAction(it)) })
            )
            is BikeInviteEvent -> AppStore.disposables.add(
                service.revokeInvite(action.bike, action.inviteId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ dispatch(InviteDeclinedEvent(it)) }, { dispatch(FailureEvent(it)) })
            )
        }
    }
}
