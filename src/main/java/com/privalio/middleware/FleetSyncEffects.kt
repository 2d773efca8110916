/*
 * Refreshes the selected bike after PlainAction by fetching it again through BikeRepository. The
 * fetch starts before the action goes on to next, and its answer is dispatched on the main thread.
 */
package com.privalio.middleware

import com.privalio.actions.BikeUpdatedEvent
import com.privalio.actions.PlainAction
import com.privalio.bike.service.BikeRepository
import com.privalio.store.AppState
import com.privalio.store.AppStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.rekotlin.Middleware
import timber.log.Timber

/**
 * Keeps the selected bike in step with the server: after PlainAction (sent when a bike screen
 * opens or a bike changed) the selected bike is fetched again and put in the list through
 * BikeUpdatedEvent. A failed refresh only leaves the old bike in place. While a save is on its way
 * (BikeRemovedEvent set editing) nothing is fetched: the PATCH's answer is the refresh, and an older
 * GET answer landing after it would put the old bike back. Every action is passed on.
 */
object FleetSyncEffects {

    @JvmStatic
    fun middleware(): Middleware<AppState> = { dispatch, getState ->
        { next ->
            { action ->
                if (action is PlainAction && getState()?.bikeState?.editing != true) {
                    // Reaching this point needs editing to be anything but true, so a missing
                    // state or a null editing flag still allows the fetch; with no selected bike
                    // nothing is fetched.
                    getState()?.bikeState?.selected?.let { bike ->
                        AppStore.disposables.add(
                            BikeRepository().fetchBike(bike.id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ dispatch(BikeUpdatedEvent(it)) }, { Timber.e(it) })
                        )
                    }
                }
                next(action)
            }
        }
    }
}
