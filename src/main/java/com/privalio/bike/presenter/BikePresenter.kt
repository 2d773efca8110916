/*
 * Presents and edits the selected bike on the settings screen. bindView attaches the view and
 * subscribes to the whole AppState, and the store only forwards a state that is unequal to the
 * previous one. Each loaded state that has a selected bike caches it, shows it and fetches its
 * bike type. updateBikeDetails copies the bike under a new name and, when an image is given, first
 * uploads it to set the image URL. It then dispatches two actions and raises bikeUpdatePending, so
 * the next loaded state shows the edited details.
 */
package com.privalio.bike.presenter

import com.privalio.base.MvpPresenter
import com.privalio.bike.service.BikeTypeRepository
import com.privalio.bike.service.UploadService
import com.privalio.view.BikeSettingsView
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.store.AppState
import com.privalio.store.AppStore
import com.privalio.actions.BikeRemovedEvent
import com.privalio.actions.PlainAction
import com.privalio.util.views.FileBytesReader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import org.rekotlin.StoreSubscriber
import timber.log.Timber
import io.reactivex.schedulers.Schedulers

class BikePresenter : MvpPresenter<BikeSettingsView>(), StoreSubscriber<AppState> {

    /**
     * Latest selected bike from the store; updateBikeDetails copies from it.
     */
    private var bike: Bike? = null
    /**
     * Edited copy waiting to be published, and shown once the update is seen in a loaded state.
     */
    private var pendingBike: Bike? = null
    private var bikeUpdatePending: Boolean = false

    fun bindView(view: BikeSettingsView) {
        super.attachView(view)
        subscribeState()
    }

    private fun loadBikeType() {
        // Falls back to a fixed article number when there is no bike or article number. Errors are
        // only logged, and the disposable goes to the shared AppStore.disposables.
        var compositeDisposable = BikeTypeRepository().fetchBikeTypeByArticleNumber(bike?.articleNumber ?: "9999999").subscribe({
            view?.showBikeType(it)
        }, {
            Timber.d(it)
        })
        if (compositeDisposable != null) {
            AppStore.disposables.add(compositeDisposable)
        }
    }

    /** Unsubscribes from the store as well, so the next bindView subscribes once again. */
    override fun detach() {
        AppStore.appStore.unsubscribe(this)
        super.detach()
    }

    private fun subscribeState() {
        AppStore.appStore.subscribe(this) {
            // States are compared with ==, so an equal state does not reach newState.
            it.select { state -> state }.skipRepeats { state1, state2 ->
                state1 == state2
            }
        }
    }

    private fun publishBike(bike: Bike?) {
        if ( bike != null ) {
            // Raised before dispatching so that the next loaded state shows pendingBike.
            bikeUpdatePending = true
            AppStore.appStore.dispatch(BikeRemovedEvent(bike))
            AppStore.appStore.dispatch(PlainAction())
        }
    }

    fun updateBikeDetails(bikeName: String, image: File?) {
        // With no cached bike, pendingBike is null and nothing is published on either path.
        pendingBike = bike?.copy(name = bikeName)
        if ( image != null ) {
            // The file is read and uploaded off the main thread; the bike is published on the main
            // thread only after the upload returns a URL. Upload errors are logged.
            val compositeDisposable = Observable.just(image).subscribeOn(Schedulers.io()).flatMap { FileBytesReader.readBytes(it.path) }.flatMap { UploadService().uploadImage(it, "file.png") }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Sets the download URL on the copy in place before publishing it.
                pendingBike?.bikeImageUrl = it.downloadUrl
                pendingBike?.run { publishBike(this) }
            }, {
                Timber.d(it)
            })
            AppStore.disposables.add(compositeDisposable)
        } else {
            this.publishBike(this.pendingBike)
        }
    }

    override fun onViewAttached() {
        val bikeFeatures = AppStore.appStore.state.bikeFeaturesState.bikeFeatures
        // Only an explicit true odometer flag shows a value; the odometer from the state model is
        // passed to showBatteryLevel.
        if (bikeFeatures?.odometer == true) {
            val bikeState = AppStore.appStore.state.bikeStateState.stateModel
            bikeState?.run {
                view?.showBatteryLevel(odometer)
            }
        }
    }

    override fun newState(newState: AppState) {
        // Every loaded state with a selected bike starts a new bike type fetch.
        if (newState.bikeState.isLoaded) {
            val bike = newState.bikeState.selected
            if ( bike != null) {
                this.bike = bike
                view?.showBike(bike)
                loadBikeType()
            }
        }

        if ( newState.bikeState.isLoaded && bikeUpdatePending ) {
            // Cleared first, so each update shows its details once.
            bikeUpdatePending = false

            this.pendingBike?.run {
                view?.showBikeDetails(this)
            }

        }
    }

}
