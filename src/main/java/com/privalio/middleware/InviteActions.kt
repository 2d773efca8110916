/*
 * Rekotlin middleware that turns two actions into background InviteService calls and feeds their
 * outcome back into the store as new actions. The request is started first, and the original
 * action then goes on to next unchanged, so the reducers still see it. Each call runs on the io
 * scheduler and dispatches its result or error on the Android main thread. Every subscription is
 * kept in the shared AppStore.disposables, so clearing that container cancels pending requests.
 */
package com.privalio.middleware

import com.privalio.actions.BikeLoadedAction
import com.privalio.actions.ConfirmFailureEvent
import com.privalio.actions.InviteAcceptedEvent
import com.privalio.actions.InviteReceivedEvent
import com.privalio.actions.ThrowableAction
import com.privalio.bike.actions.EmergencyContactUpdateAction
import com.privalio.bike.service.InviteService
import com.privalio.store.AppState
import com.privalio.store.AppStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.rekotlin.Action
import org.rekotlin.Middleware

/**
 * Emergency contact of the selected bike: a newly loaded bike (BikeLoadedAction) fetches its
 * emergency contact, EmergencyContactUpdateAction makes an accepted invite the emergency contact.
 * Every action is passed on.
 */
object InviteActions {

    @JvmStatic
    val middleware: Middleware<AppState> = { dispatch, _ ->
        { next ->
            { action ->
                handleAction(action, dispatch)
                next(action)
            }
        }
    }

    /**
     * Each match builds a fresh InviteService. A failed fetch becomes ThrowableAction and a failed
     * status change becomes ConfirmFailureEvent. Any other action type falls through without
     * effect.
     */
    private fun handleAction(action: Action, dispatch: (Action) -> Unit) {
        when (action) {
            is BikeLoadedAction -> AppStore.disposables.add(
                InviteService().getInvite(action.bike)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ dispatch(InviteReceivedEvent(it)) }, { dispatch(ThrowableAction(it)) })
            )
            is EmergencyContactUpdateAction -> AppStore.disposables.add(
                InviteService().setEmergencyContactStatus(action.bike, action.inviteId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ dispatch(InviteAcceptedEvent(it)) }, { dispatch(ConfirmFailureEvent(it)) })
            )
        }
    }
}
