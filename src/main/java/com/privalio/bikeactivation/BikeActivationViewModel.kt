/*
 * Registers a bike from an IMEI and activation code, then claims a trial for the registered bike
 * and reports the result through LiveData. loadBikeType must deliver a bike type before
 * activateBike does anything, because registration needs that type's name. Registration stores the
 * emitted bike in selectedBike, and its completion then starts the trial claim for that bike.
 * Every request is added to disposables, and results reach the LiveData fields on the main thread.
 */
package com.privalio.bikeactivation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privalio.base.BikeViewModel
import com.privalio.registration.states.ErrorType
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeType
import com.privalio.registration.errors.ApiErrorMapper
import com.privalio.ctkit.sdk.errorhandling.CTErrorProtocol
import com.privalio.bike.service.BikeRepository
import com.privalio.bike.service.BikeTypeRepository
import com.privalio.bike.service.ProductTypeService
import com.privalio.store.AppStore
import com.privalio.actions.BikeLoadedEvent
import com.privalio.actions.ReloadBikesEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BikeActivationViewModel : BikeViewModel() {

    private val errors = MutableLiveData<ErrorType>()
    private val activatedBike = MutableLiveData<Bike>()
    private val bikeType = MutableLiveData<BikeType>()
    /**
     * Set by the registration's emission handler and read when registration completes, so a
     * completion without an emitted bike does nothing further.
     */
    private var selectedBike: Bike? = null

    fun getActivatedBike(): LiveData<Bike> = activatedBike
    fun getErrors(): LiveData<ErrorType> = errors
    fun getBikeType(): LiveData<BikeType> = bikeType

    /**
     * Does nothing unless a bike was registered and that bike has an IMEI.
     */
    private fun subscribeSelectedBike() {
        selectedBike?.let { selectedBike ->
            selectedBike.imei?.let { imei ->
                disposables.add(
                    ProductTypeService().claimTrial(selectedBike, imei).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).doOnComplete {
                            // On completion ReloadBikesEvent is dispatched here as well as in the
                            // onComplete handler's error path.
                            AppStore.getAppStore().dispatch(ReloadBikesEvent())
                        }
                        .subscribe({
                            activatedBike.value = selectedBike
                        }, {
                            AppStore.getAppStore().dispatch(ReloadBikesEvent())
                            // A failed trial claim still reloads bikes and publishes the bike, so
                            // observers move on whether or not the claim succeeds.
                            activatedBike.value = selectedBike
                        })
                )
            }
        }
    }

    /**
     * Its result supplies the name that activateBike needs, so this call has to succeed before
     * activation can run.
     */
    fun loadBikeType(bikeTypeId: Int) {
        disposables.add(BikeTypeRepository().fetchBikeType(bikeTypeId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                bikeType.value = it
            }, {
                errors.value = ErrorType.StandardError
            })
        )
    }

    fun activateBike(imeiNo: String, activationCode: String) {
        // While the bike type is not loaded or has no name, the call is silently skipped and no
        // error is posted.
        bikeType.value?.name?.let { name ->
            BikeRepository().registerBikeWithImei(name, imeiNo, activationCode).subscribeOn(
                Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread()).doOnComplete {
                // Runs after the emission handler below, which has already stored the registered
                // bike in selectedBike.
                subscribeSelectedBike()
            }.subscribe({
                // ReloadBikesEvent is dispatched before BikeLoadedEvent, so the store handles them in
                // that order.
                AppStore.getAppStore().dispatch(ReloadBikesEvent())
                AppStore.getAppStore().dispatch(BikeLoadedEvent(it))
                selectedBike = it
            }, { exception ->
                errors.value = when ((ApiErrorMapper.toApiError(exception) as CTErrorProtocol).translationKey) {
                    "error.api.patch.isdemoaccount" -> ErrorType.DemoAccount
                    "error.api.ratelimit.exceeded" -> ErrorType.TooManyRequests
                    else -> ErrorType.StandardError
                }
            })?.let {
                disposables.add(it)
            }
        }
    }

    fun clearError() {
        // Resets the stream so observers can tell that no error is pending.
        errors.value = null
    }
}
