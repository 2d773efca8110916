/*
 * Builds a theft report for the bike selected in the app store and submits it. Attaching a view
 * subscribes to the store's bike state, which resolves the bike; the set methods then fill one
 * shared TheftCase. requestSubmit uploads the pictures first, reusing the bike's stored image URL
 * where a picture matches it, and submitting follows upload completion only when at least one URL
 * was collected. The bike must already be resolved when requestSubmit is called, or no upload
 * starts. The shared state is mutated on the main thread.
 */
package com.privalio.theft.presenter

import com.privalio.actions.BikeLoadedEvent
import com.privalio.base.MvpPresenter
import com.privalio.bike.service.TheftCaseService
import com.privalio.bike.service.UploadService
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.TheftCase
import com.privalio.ctkit.sdk.data.UploadedFile
import com.privalio.recovery.contracts.TheftReportCallback
import com.privalio.registration.enums.ProductType
import com.privalio.state2.BikeState
import com.privalio.store.AppState
import com.privalio.store.AppStore
import com.privalio.util.views.FileBytesReader
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription
import timber.log.Timber

class TheftReportPresenter : MvpPresenter<TheftReportCallback>(), StoreSubscriber<BikeState> {

    private var theftCase = TheftCase()
    /**
     * Stays null until setPictures is called; uploadImages returns early while it is null.
     */
    private var pictures: ArrayList<File>? = null
    private var bike: Bike? = null
    /**
     * Set by requestSubmit and cleared by submitCase before the network call, so one request
     * creates at most one case.
     */
    private var pendingSubmit = false
    /**
     * Collects URLs in upload order, including a reused bike image URL, and becomes the case's
     * image list.
     */
    private val imageUrls = ArrayList<String>()

    override fun detach() {
        super.detach()

        AppStore.appStore.unsubscribe(this)
    }

    override fun onViewAttached() {

    }

    override fun newState(state: BikeState) {
        // An error finishes the view, but a loaded list in the same state is still processed.
        state.error?.let {
            Timber.e(it)
            view?.onFinish()
        }
        if (state.isLoaded && state.list.isNotEmpty()) {
            // Requires a selected bike matching exactly one loaded bike; the bike is cleared when
            // none or several match, including when nothing is selected.
            bike = state.list.singleOrNull {
                state.selected != null && it.id == state.selected.id
            }
            onViewAttached()
        }
    }

    override fun attachView(view: TheftReportCallback) {
        super.attachView(view)
        subscribe()
    }

    private fun subscribe() {
        // skipRepeats compares states with equals, so newState runs only when the bike state
        // actually changes.
        AppStore.appStore.subscribe(this, { appState: Subscription<AppState> ->
            appState.select { it.bikeState }
                    .skipRepeats { bikeState: BikeState, bikeState2: BikeState ->
                        bikeState == bikeState2
                    }
        })
    }

    private fun showUploadProgress(total: Int) {
        // Reports the next item as in progress, capped at the total: with 3 pictures it shows 1/3
        // before any upload and 3/3 after two URLs, and shows nothing once all three are in.
        if (imageUrls.size + 1 <= total)
            view?.updateProgress(imageUrls.size + 1, total)
    }

    private fun submitCase() {
        // Needs at least one URL, so an empty picture list or uploads with no download URL never
        // create a case.
        if (pendingSubmit && imageUrls.isNotEmpty()) {
            view?.onCancel()
            pendingSubmit = false
            val bike = bike ?: return
            TheftCaseService().createTheftCase(theftCase)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        // Reloads the bike only if the user has not switched to another bike while
                        // the request ran.
                        if (AppStore.appStore.state.bikeState.selected?.id == bike.id) {
                            AppStore.appStore.dispatch(BikeLoadedEvent(bike))
                        }
                        view?.showCase(theftCase)
                    }
                    .subscribe({
                        // Replaces the local case with the one the service returns.
                        theftCase = it
                    }, {
                        Timber.e(it)
                        view?.onSubmitFailed()
                    })

        }
    }

    private fun uploadImages() {
        imageUrls.clear()
        val images = this.pictures ?: return
        showUploadProgress(images.size)
        val existingBikeImage = bike?.bikeImageUrl
        // Both sides go through File.path, so the match compares paths in the same form.
        val path = existingBikeImage?.let { File(it).path }
        // The filter runs on the main thread, so imageUrls is only changed there. Reading and
        // uploading happen on io, and results come back to the main thread.
        Observable.fromIterable(images)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { image ->
                    // The bike's current image is already uploaded, reuse its URL
                    if (existingBikeImage != null && image.path == path) {
                        imageUrls.add(existingBikeImage)
                        showUploadProgress(images.size)
                        false
                    } else true
                }
                .observeOn(Schedulers.io())
                .flatMap { image ->
                    Observable.just(File(image.path))
                }
                .flatMap { file ->
                    FileBytesReader.readBytes(file.path)
                }
                .flatMap { byteArray ->
                    UploadService().uploadImage(byteArray, "file.png")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<UploadedFile> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(uploadedFileEntities: UploadedFile) {
                        // An upload without a download URL still advances the progress, but no URL
                        // is added.
                        uploadedFileEntities.downloadUrl?.let { url ->
                            imageUrls.add(url)
                        }
                        showUploadProgress(images.size)
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        // On failure, nothing is submitted and the attachment step is shown again,
                        // while pendingSubmit stays set.
                        view?.showAttachments()
                    }

                    override fun onComplete() {
                        theftCase.images = imageUrls
                        submitCase()
                    }
                })
    }

    fun setBikeDetails(frameType: String, color: String, additionalDetails: String?) {
        theftCase.bikeFrameType = frameType
        theftCase.bikeColor = color
        // A missing value becomes a single space, not an empty string.
        theftCase.additionalDetails = additionalDetails ?: " "
        // Insured only when an INSURANCE product is active in the subscription state at this
        // moment.
        theftCase.bikeInsured = AppStore.appStore.state.bikeSubscriptionState.productTypes.any { it.productType == ProductType.INSURANCE && it.active == true }
        // The bike id and type are copied only if the bike was already resolved when this is
        // called.
        bike?.let {
            theftCase.bikeId = it.id
            theftCase.bikeType = it.bikeType
        }

    }

    fun setPictures(pictures: ArrayList<File>) {
        this.pictures = pictures
    }

    fun setOwnerDetails(name: String, number: String, email: String, street: String, streetNumber: String, postalCode: String, city: String, country: String?) {
        theftCase.ownerName = name
        theftCase.ownerPhone = number
        theftCase.ownerEmail = email
        // Street and number are joined with one space, e.g. "Main St" and "5" give "Main St 5".
        theftCase.ownerAddress = street + " " + streetNumber
        theftCase.ownerPostalCode = postalCode
        theftCase.ownerCity = city
        theftCase.ownerCountry = country
    }

    fun requestSubmit() {
        this.pendingSubmit = true
        if (bike != null) {
            uploadImages()
        }
    }
}
