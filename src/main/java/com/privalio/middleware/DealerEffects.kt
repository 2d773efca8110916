/*
 * Maps four dealer actions to DealerService calls and answers each one with a success or failure
 * action on the main thread. Requests start before the action goes on to next, and every
 * subscription is kept in AppStore.disposables. The state is never read.
 */
package com.privalio.middleware

import com.privalio.actions.BikeSelectedAction
import com.privalio.actions.CountEvent
import com.privalio.actions.DealerLoadedAction
import com.privalio.actions.DealerSelectedAction
import com.privalio.actions.DealersEnvelopeAction
import com.privalio.actions.IntValueAction
import com.privalio.actions.LinkDealersLoadAction
import com.privalio.actions.ReadFailureEvent
import com.privalio.actions.RetriesEvent
import com.privalio.actions.SaveFailureAction
import com.privalio.actions.SyncEvent
import com.privalio.actions.SyncFailureAction
import com.privalio.actions.UnlinkFailureAction
import com.privalio.bike.service.DealerService
import com.privalio.store.AppState
import com.privalio.store.AppStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.rekotlin.Action
import org.rekotlin.Middleware

/**
 * Dealer requests: RetriesEvent loads the dealer of the bike (its id), CountEvent loads a page of
 * the dealer list, LinkDealersLoadAction links a dealer to a bike and IntValueAction unlinks the
 * dealer of a bike. Every action is passed on.
 */
object DealerEffects {

    /** Dealers asked per page of the dealer list. */
    private const val PAGE_SIZE = 150

    @JvmStatic
    val middleware: Middleware<AppState> = { dispatch, _ ->
        { next ->
            { action ->
                handleAction(action, dispatch)
                next(action)
            }
        }
    }

    private fun handleAction(action: Action, dispatch: (Action) -> Unit) {
        val service = DealerService()
        // RetriesEvent passes its retries value as the dealer id, and the loaded dealer goes out
        // as the selected one. CountEvent passes its count as the first argument and PAGE_SIZE as
        // the second. IntValueAction passes its value to unlinkDealerFromBike, and whatever the
        // service emits goes out in BikeSelectedAction.
        when (action) {
            is RetriesEvent -> AppStore.disposables.add(
                service.getDealer(action.retries)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ dispatch(DealerSelectedAction(it)) }, { dispatch(SyncFailureAction(it)) })
            )
            is CountEvent -> AppStore.disposables.add(
                service.fetchDealers(action.count, PAGE_SIZE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ envelope ->
                        // The last page (it reaches total_records, or is empty) marks the list
                        // complete before its dealers go in: the list is shown once they are.
                        val meta = envelope.meta
                        // Example: offset 150, limit 150 and 280 total records give 300 ≥ 280, so
                        // this is the last page; offset 0 gives 150, so it is not.
                        if (envelope.data.isNullOrEmpty() || meta.offset + meta.limit >= meta.totalRecords) {
                            dispatch(SyncEvent())
                        }
                        dispatch(DealersEnvelopeAction(envelope))
                    }, { dispatch(ReadFailureEvent(it)) })
            )
            is LinkDealersLoadAction -> {
                val payload = action.linkPayload
                // Once the link succeeds, the dealer from the payload is dispatched, not an answer
                // from the server.
                AppStore.disposables.add(
                    service.linkDealerToBike(payload.dealer.id, payload.bikeId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ dispatch(DealerLoadedAction(payload.dealer)) }, { dispatch(SaveFailureAction(it)) })
                )
            }
            is IntValueAction -> AppStore.disposables.add(
                service.unlinkDealerFromBike(action.value)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ dispatch(BikeSelectedAction(it)) }, { dispatch(UnlinkFailureAction(it)) })
            )
        }
    }
}
