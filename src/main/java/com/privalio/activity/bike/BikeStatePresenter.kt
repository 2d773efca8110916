/*
 * Connects the bike setup screen to the shared AppStore and turns store updates into calls on the
 * attached view. After attach, newState waits until the bike, subscription and feature slices have
 * all loaded, then stores the selected bike, its connectivity flag and its features once per
 * attach. If no product type is active and the user owns the bike, it claims a trial. The
 * remaining methods dispatch store actions or run repository calls, and add their disposables to
 * AppStore.disposables.
 */
package com.privalio.activity.bike

import com.privalio.activity.contract.BikeSetupListener
import com.privalio.base.MvpPresenter
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeFeatures
import com.privalio.ctkit.sdk.data.CTActivityModel
import com.privalio.registration.enums.ProductType
import com.privalio.registration.errors.ApiErrorMapper
import com.privalio.ctkit.sdk.errorhandling.CTErrorProtocol
import com.privalio.bike.service.ActivityRepository
import com.privalio.bike.service.BikeTypeRepository
import com.privalio.bike.service.ProductTypeService
import com.privalio.store.AppState
import com.privalio.store.AppStore
import com.privalio.actions.BikeSelectedEvent
import com.privalio.actions.PageRequest
import com.privalio.actions.PlainAction
import com.privalio.actions.ProgressAction
import com.privalio.actions.RetryEvent
import com.privalio.actions.ToggleAction
import org.rekotlin.StoreSubscriber

class BikeStatePresenter : MvpPresenter<BikeSetupListener>(), StoreSubscriber<AppState> {

    /**
     * Set together in newState. detach clears bike and stateHandled, but connectivityActive and
     * bikeFeatures keep their values.
     */
    private var bike: Bike? = null
    private var connectivityActive: Boolean? = null
    private var bikeFeatures: BikeFeatures? = null
    /**
     * Makes the setup block in newState run once per attach. Later store updates skip it until
     * detach resets this flag.
     */
    private var stateHandled = false

    init {
        AppStore.appStore.dispatch(PlainAction())
    }

    private fun subscribeToBike(bike: Bike) {
        // The trial is claimed only when the bike has an IMEI. Success and failure are only
        // logged, so the view is never told the outcome.
        bike.imei?.let { imei ->
            AppStore.disposables.add(ProductTypeService().claimTrial(bike, imei)
                    .subscribe(
                            {
                                timber.log.Timber.d("claim call succes")
                            },
                            { error ->
                                timber.log.Timber.d("claim call failed: $error")
                            }
                    ))
        }
    }

    private fun closeView() {
        view?.onSetupCancelled()
    }

    fun register() {
        // Selects the whole AppState, and skipRepeats uses equality, so newState fires only when
        // the state differs from the last one delivered.
        AppStore.appStore.subscribe(this) { appState ->
            appState.select {
                it
            }.skipRepeats { oldState, newState ->
                oldState == newState
            }
        }
    }

    private fun unregister() {
        AppStore.appStore.unsubscribe(this)
    }

    override fun detach() {
        bike = null
        stateHandled = false
        unregister()
        super.detach()
    }

    override fun onViewAttached() {
        // The view gets results only when all three values are set. A selected bike with no
        // CONNECTIVITY product type leaves connectivityActive null, and nothing reaches the view.
        if (bike != null && connectivityActive != null && bikeFeatures != null) {
            view?.onBikeFeaturesSaved(bike!!, connectivityActive!!, bikeFeatures!!)
        }
    }

    fun attach(view: BikeSetupListener) {
        super.attachView(view)
        register()
    }

    override fun newState(state: AppState) {
        // Updates are ignored while either slice is loading, so setLoading is only ever called
        // with false here.
        if (!state.bikeState.isLoading && !state.bikeSubscriptionState.isLoading) {
            view?.setLoading(state.bikeState.isLoading)
            state.bikeState.error?.let {
                if (ApiErrorMapper.toApiError(it) is CTErrorProtocol) {
                    // A no-internet error finishes setup instead of cancelling it, and loaded data
                    // in the same state can still be handled below.
                    if ((ApiErrorMapper.toApiError(it) as CTErrorProtocol).translationKey == "ctkit.error.no-internet") {
                        view?.onSetupFinished()
                    }
                }
            }


            if (state.bikeState.isLoaded && state.bikeSubscriptionState.isLoaded && state.bikeFeaturesState.isLoaded && !stateHandled) {
                stateHandled = true

                // An empty bike list cancels setup through onSetupCancelled, and stateHandled
                // stays true.
                if (state.bikeState.list.isEmpty()) {
                    closeView()
                    return
                } else {
                    val resBike = state.bikeState.selected

                    resBike?.let {
                        bike = state.bikeState.selected
                        val connectivity = state.bikeSubscriptionState.productTypes
                                .firstOrNull { it.productType == ProductType.CONNECTIVITY }
                        connectivityActive = connectivity?.active ?: null

                        bikeFeatures = state.bikeFeaturesState.bikeFeatures

                        // A null active flag counts as inactive. For example, a single
                        // CONNECTIVITY entry with active null, plus an owned bike, triggers the
                        // trial claim.
                        if (!state.bikeSubscriptionState.productTypes.any { it.active == true } && resBike.isOwner) {
                            subscribeToBike(resBike)
                        }

                        onViewAttached()
                    }
                }
            }
        }
    }

    fun loadBikeType() {
        val bikeTypeRepository = BikeTypeRepository()
        // When no bike is stored or it has no article number, the fixed fallback article number is
        // requested instead.
        AppStore.disposables.add(
                bikeTypeRepository.fetchBikeTypeByArticleNumber(bike?.articleNumber ?: "9999999")
                        .subscribe({ bikeType ->
                            view?.setBikeType(bikeType)
                        }, { timber.log.Timber.e(it) })
        )
    }


    /**
     * billingDate is compared with creationDate.time, so it must be in the same epoch-millisecond
     * units. Only the first page of 50 activities is checked.
     */
    fun loadActivities(billingDate: Long){
        AppStore.disposables.add(ActivityRepository().fetchActivities(1, 50)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnComplete {
                            // Dispatched when the stream completes, after any items have been
                            // delivered.
                            AppStore.appStore.dispatch(PageRequest(1))
                        }
                        .subscribe(
                                { activityEnvelope ->
                                    val activitiesAfterBillingData: ArrayList<CTActivityModel> = arrayListOf()
                                    activityEnvelope.data.forEach {
                                        // The comparison is strict: with billingDate 1000, an
                                        // activity created at 1000 is dropped and one created at
                                        // 1001 is kept.
                                        if (billingDate < it.creationDate.time){
                                            activitiesAfterBillingData.add(it)
                                        }
                                    }
                                    if (activitiesAfterBillingData.isNotEmpty()){
                                        view?.showActivities(activitiesAfterBillingData)
                                    }

                                }, { timber.log.Timber.e(it) }
                        )
        )
    }

    fun reportStolenState() {
        val resBike = bike
        // ProgressAction is sent only when stolen is true and the bike has an id. PlainAction is
        // sent in every case.
        resBike?.stolen?.let { stolen ->
            if (stolen) {
                resBike.id?.let { bikeId ->
                    AppStore.appStore.dispatch(ProgressAction(bikeId))
                }
            }
        }
        AppStore.appStore.dispatch(PlainAction())
    }

    fun sendEnableEvent(){
        AppStore.appStore.dispatch(RetryEvent())
    }

    fun sendDisableEvent(){
        AppStore.appStore.dispatch(ToggleAction())
    }

    fun refreshBike(state: Boolean?) {
        timber.log.Timber.d("\uD83E\uDDE1 freshing up bike")
        (AppStore.appStore.state as AppState).let { state ->
            val resBike = state.bikeState.selected
            resBike?.let {
                // Re-dispatches the currently selected bike from the store, not the presenter's
                // stored copy.
                AppStore.appStore.dispatch(BikeSelectedEvent(it))
            }
        }
        AppStore.appStore.dispatch(PlainAction())
        // true sends the same action as sendEnableEvent, false the same as sendDisableEvent, and
        // null sends neither.
        state?.let { newState ->
            val appState = if (newState) {
                RetryEvent()
            } else {
                ToggleAction()
            }
            AppStore.appStore.dispatch(appState)
        }
    }
}
