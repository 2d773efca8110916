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
import g.a.m_2
import g.a.t
import l.b.e_2
import java.io.File

class TheftReportPresenter : MvpPresenter<TheftReportCallback>(), e_2<BikeState> {

    private var theftCase = TheftCase()
    private var pictures: ArrayList<File>? = null
    private var bike: Bike? = null
    private var pendingSubmit = false
    private val imageUrls = ArrayList<String>()

    override fun detach() {
        super.detach()

        AppStore.appStore.h(this)
    }

    override fun onViewAttached() {

    }

    override fun a(state: BikeState) {
        state.error?.let {
            n.a.a.d(it)
            view?.onFinish()
        }
        if (state.loaded && state.list.isNotEmpty()) {
            // Requires a selected bike matching exactly one loaded bike; single throws when none
            // or several match, including when nothing is selected.
            bike = state.list.single {
                state.selected != null && it.id == state.selected.id
            }
            onViewAttached()
        }
    }

    override fun attach(view: TheftReportCallback) {
        super.attachView(view)
        subscribe()
    }

    private fun subscribe() {
        AppStore.appStore.g(this, { appState: l.b.f_2<AppState> ->
            appState.d { it.bikeState }
                    .f { bikeState: BikeState, bikeState2: BikeState ->
                        bikeState == bikeState2
                    }
        })
    }

    private fun showUploadProgress(total: Int) {
        // Shows the item about to finish, so it never passes total: with total 3 and 2 URLs it
        // shows 3 of 3, and with 3 URLs nothing is shown.
        if (imageUrls.size + 1 <= total)
            view?.updateProgress(imageUrls.size + 1, total)
    }

    private fun submitCase() {
        // A case is only sent once at least one image URL exists.
        if (pendingSubmit && imageUrls.isNotEmpty()) {
            view?.onCancel()
            // Cleared before the request so a later completion cannot submit the same case twice.
            pendingSubmit = false
            val bike = bike ?: return
            TheftCaseService().createTheftCase2(theftCase)
                    .subscribeOn(g.a.i0.a.c())
                    .observeOn(g.a.b0.b.a.a())
                    .doOnComplete {
                        // Only reloads if the same bike is still selected once the request
                        // finishes.
                        if (AppStore.appStore.e().bikeState.selected?.id == bike.id) {
                            AppStore.appStore.c(BikeLoadedEvent(bike))
                        }
                        view?.showCase(theftCase)
                    }
                    .subscribe({
                        theftCase = it
                    }, {
                        n.a.a.d(it)
                        view?.onSubmitFailed()
                    })

        }
    }

    private fun uploadImages() {
        // Starts each run empty so URLs from an earlier attempt are not sent again.
        imageUrls.clear()
        val images = this.pictures ?: return
        showUploadProgress(images.size)
        // If the bike has no image URL, nothing is uploaded and no case is submitted.
        val existingBikeImage = bike?.bikeImageUrl ?: return
        val path = File(existingBikeImage).path
        m_2.fromIterable(images)
                .subscribeOn(g.a.i0.a.c())
                .filter { image ->
                    // The bike's current image is already uploaded, reuse its URL
                    if (image.path == path) {
                        imageUrls.add(existingBikeImage)
                        showUploadProgress(images.size)
                        false
                    } else true
                }
                .flatMap { image ->
                    m_2.just(File(image.path))
                }
                .flatMap { file ->
                    FileBytesReader.readBytes(file.path)
                }
                .flatMap { byteArray ->
                    UploadService().uploadImage(byteArray, "file.png")
                }
                .observeOn(g.a.b0.b.a.a())
                .subscribe(object : t<UploadedFile> {
                    override fun onSubscribe(d: g.a.c0.c) {
                    }

                    override fun onNext(uploadedFileEntities: UploadedFile) {
                        // An upload without a download URL is not counted toward progress or
                        // attached to the case.
                        uploadedFileEntities.downloadUrl?.let { url ->
                            imageUrls.add(url)
                        }
                        showUploadProgress(images.size)
                    }

                    override fun onError(e: Throwable) {
                        n.a.a.d(e)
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
        // A missing value is stored as a single space, not null.
        theftCase.additionalDetails = additionalDetails ?: " "
        theftCase.bikeInsured = AppStore.appStore.e().bikeSubscriptionState.productTypes.any { it.productType == ProductType.INSURANCE }
        // With no bike loaded yet, bikeId and bikeType keep their previous values.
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
        // Street and number are joined with one space, e.g. "A" and "12" give "A 12".
        theftCase.ownerAddress = street + " " + streetNumber
        theftCase.ownerPostalCode = postalCode
        theftCase.ownerCity = city
        theftCase.ownerCountry = country
    }

    fun requestSubmit() {
        // The flag is set even without a bike, but uploading only starts when one is present.
        this.pendingSubmit = true
        if (bike != null) {
            uploadImages()
        }
    }
}
