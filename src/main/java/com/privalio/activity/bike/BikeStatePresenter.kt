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
import com.privalio.ctkit.sdk.service.CTSubscriptionService
import com.privalio.store.AppState
import com.privalio.store.AppStore
import com.privalio.actions.BikeSelectedEvent
import com.privalio.actions.PageRequest
import com.privalio.actions.PlainAction
import com.privalio.actions.ProgressAction
import com.privalio.actions.RetryEvent
import com.privalio.actions.ToggleAction
import l.b.e_2

class BikeStatePresenter : MvpPresenter<BikeSetupListener>(), e_2<AppState> {

    private var bike: Bike? = null
    private var connectivityActive: Boolean? = null
    private var bikeFeatures: BikeFeatures? = null
    private var stateHandled = false

    init {
        AppStore.appStore.c(PlainAction())
    }

    private fun subscribeToBike(bike: Bike) {
        // Without an IMEI no trial claim is made; the result is only logged either way.
        bike.imei?.let { imei ->
            AppStore.disposables.b(CTSubscriptionService().claimTrial(bike, imei)
                    .p(
                            {
                                n.a.a.a("claim call succes")
                            },
                            { error ->
                                n.a.a.a("claim call failed: $error")
                            }
                    ))
        }
    }

    private fun closeView() {
        view?.onSetupCancelled()
    }

    fun register() {
        AppStore.appStore.g(this) { appState ->
            appState.d {
                it
            }.f { oldState, newState ->
                oldState == newState
            }
        }
    }

    private fun unregister() {
        AppStore.appStore.h(this)
    }

    override fun detach() {
        bike = null
        stateHandled = false
        unregister()
        super.detach()
    }

    override fun onViewAttached() {
        // Reports only when all three values are set, so a view attached before state arrives gets
        // them on the next state, and one attached after gets them here.
        if (bike != null && connectivityActive != null && bikeFeatures != null) {
            view?.onBikeFeaturesSaved(bike!!, connectivityActive!!, bikeFeatures!!)
        }
    }

    fun attach(view: BikeSetupListener) {
        super.attachView(view)
        register()
    }

    /**
     * Work runs only once neither bikes nor subscriptions are loading, so the loading flag passed
     * to the view is then always false.
     */
    override fun a(state: AppState) {
        if (!state.bikeState.isLoading && !state.bikeSubscriptionState.isLoading) {
            view?.setLoading(state.bikeState.isLoading)
            state.bikeState.error?.let {
                if (ApiErrorMapper.toApiError(it) is CTErrorProtocol) {
                    // A "ctkit.error.no-internet" error finishes setup instead of leaving the view
                    // waiting on a fetch that will not complete.
                    if ((ApiErrorMapper.toApiError(it) as CTErrorProtocol).errorCode == "ctkit.error.no-internet") {
                        view?.onSetupFinished()
                    }
                }
            }


            // All three fetches must be done, and stateHandled makes this block run once per
            // attach; detach resets it so a later attach handles state again.
            if (state.bikeState.isFetched && state.bikeSubscriptionState.isFetched && state.bikeFeaturesState.isFetched && !stateHandled) {
                stateHandled = true

                // No bikes means there is nothing to set up, so the view is cancelled and the rest
                // is skipped.
                if (state.bikeState.bikes.isEmpty()) {
                    closeView()
                    return
                } else {
                    val resBike = state.bikeState.selectedBike

                    resBike?.let {
                        bike = state.bikeState.selectedBike
                        val connectivity = state.bikeSubscriptionState.subscriptions
                                .firstOrNull { it.productType == ProductType.CONNECTIVITY }
                        // Stays null when no CONNECTIVITY subscription exists, which keeps
                        // onViewAttached from reporting to the view.
                        connectivityActive = connectivity?.active ?: null

                        bikeFeatures = state.bikeFeaturesState.features

                        // A trial is claimed only when no subscription is active and the user owns
                        // the selected bike.
                        if (!state.bikeSubscriptionState.subscriptions.any { it.active == true } && resBike.isOwner()) {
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
        AppStore.disposables.b(
                bikeTypeRepository.fetchBikeTypeByArticleNumber(bike?.articleNumber ?: "9999999")
                        .subscribe({ bikeType ->
                            view?.setBikeType(bikeType)
                        }, { n.a.a.d(it) })
        )
    }


    fun loadActivities(billingDate: Long){
        AppStore.disposables.b(ActivityRepository().fetchActivities(1, 50)
                        .subscribeOn(g.a.i0.a.c())
                        .observeOn(g.a.b0.b.a.a())
                        .doOnComplete {
                            // Requests page 1 after the fetch completes, whether or not any
                            // activity passed the date filter.
                            AppStore.appStore.c(PageRequest(1))
                        }
                        .subscribe(
                                { activityEnvelope ->
                                    val activitiesAfterBillingData: ArrayList<CTActivityModel> = arrayListOf()
                                    activityEnvelope.data.forEach {
                                        // Only activities created strictly after billingDate are
                                        // kept; the view is not called when none are.
                                        if (billingDate < it.creationDate.time){
                                            activitiesAfterBillingData.add(it)
                                        }
                                    }
                                    if (activitiesAfterBillingData.isNotEmpty()){
                                        view?.showActivities(activitiesAfterBillingData)
                                    }

                                }, { n.a.a.d(it) }
                        )
        )
    }

    fun reportStolenState() {
        val resBike = bike
        // A progress action goes out only for a bike marked stolen that has an id; PlainAction is
        // sent in every case.
        resBike?.stolen?.let { stolen ->
            if (stolen) {
                resBike.id?.let { bikeId ->
                    AppStore.appStore.c(ProgressAction(bikeId))
                }
            }
        }
        AppStore.appStore.c(PlainAction())
    }

    fun sendEnableEvent(){
        AppStore.appStore.c(RetryEvent())
    }

    fun sendDisableEvent(){
        AppStore.appStore.c(ToggleAction())
    }

    fun refreshBike(state: Boolean?) {
        n.a.a.a("\uD83E\uDDE1 freshing up bike")
        (AppStore.appStore.e() as AppState).let { state ->
            val resBike = state.bikeState.selectedBike
            resBike?.let {
                AppStore.appStore.c(BikeSelectedEvent(it))
            }
        }
        AppStore.appStore.c(PlainAction())
        // true sends RetryEvent, false sends ToggleAction, and null sends neither.
        state?.let { newState ->
            val appState = if (newState) {
                RetryEvent()
            } else {
                ToggleAction()
            }
            AppStore.appStore.c(appState)
        }
    }
}
