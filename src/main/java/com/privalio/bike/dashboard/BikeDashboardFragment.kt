/*
 * Dashboard screen for the selected bike. On view creation it publishes itself as instance, locks
 * the screen and adds the controls and cards child fragments. The presenter is not started here:
 * the cards fragment calls initPresenter after it has set cardsCallback. The presenter's bike,
 * state and feature results fill this binding. Its dealer, feature and refresh results are passed
 * through the static cardsCallback, and any call made while that callback is null is dropped.
 */
package com.privalio.bike.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.batterystats.BikeRegistrationFragment
import com.privalio.bike.presenter.BikeDetailsPresenter
import com.privalio.bikes.presenter.contract.BikeDetailsView
import com.privalio.bikes.presenter.contract.DealerCallback
import com.privalio.binding.FragmentBikeDashboardBinding
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeFeatures
import com.privalio.ctkit.sdk.data.CTBikeStateModel
import com.privalio.ctkit.sdk.data.Dealer
import com.privalio.level.LevelUtil
import timber.log.Timber

/**
 * Bike tab of the dashboard: the selected bike with its state, its controls (motor and digital
 * lock), and the "about your bike" cards below it. The dealer, insurance, feature and
 * connectivity results of BikeDetailsPresenter are handed on to the cards fragment through
 * cardsCallback.
 */
class BikeDashboardFragment : BaseFragment<Any>(), BikeDetailsView {

    companion object {
        /**
         * The dashboard whose view currently exists, or null.
         */
        var instance: BikeDashboardFragment? = null

        /**
         * Set by BikeDashboardCardsFragment while its view exists.
         */
        var cardsCallback: DealerCallback? = null

        /**
         * Builds a fresh fragment with no arguments.
         */
        fun newInstance(): BikeDashboardFragment {
            return BikeDashboardFragment()
        }

        /**
         * Returns the same reference as instance.
         */
        fun getDashboardView(): BikeDashboardFragment? = instance
    }

    /**
     * Exists only while the view exists; every update goes through a null check.
     */
    private var binding: FragmentBikeDashboardBinding? = null
    /**
     * Null until initPresenter and again after onDestroyView.
     */
    private var presenter: BikeDetailsPresenter? = null
    private var bike: Bike? = null

    /**
     * Called by the cards fragment once cardsCallback is set, so the first presenter results
     * already reach the cards.
     */
    fun initPresenter() {
        // Detaching the previous presenter first means repeated calls leave only one presenter
        // subscribed.
        presenter?.detach()
        presenter = BikeDetailsPresenter().also {
            it.attachView(this)
        }
    }

    /**
     * A locked dashboard shows the progress bar; each card that is added unlocks it again.
     */
    fun showLockState(locked: Boolean) {
        // The binding flag and the progress bar are set together so they stay in step.
        binding?.setLoading(locked)
        binding?.progressBar?.let { if (locked) it.show() else it.hide() }
    }

    /**
     * Called after the bike was edited, to show the new name and picture.
     */
    fun onBikeUpdated(bike: Bike) {
        showBike(bike)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBikeDashboardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Published before the children are added, so they can find this dashboard through
        // instance.
        instance = this
        binding?.setBikeStatusModel(this)
        // The screen starts locked. The child transaction that follows uses
        // commitAllowingStateLoss, so it is not rejected after the state has been saved, but it
        // can then be lost when the state is restored.
        showLockState(true)
        // The cards fragment starts the presenter through initPresenter once it is attached.
        childFragmentManager.beginTransaction()
            .replace(R.id.bikeControlContainer, BikeControlsFragment.create(), "com.privalio.BikeControlsFragment")
            .replace(R.id.aboutYourBikeContainer, BikeDashboardCardsFragment.create(), "com.privalio.BikeDashboardCardsFragment")
            .commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops presenter callbacks before the binding goes away.
        presenter?.detach()
        presenter = null
        // Clears instance only if it still points here, so a newer dashboard that already replaced
        // it stays published.
        if (instance == this) {
            instance = null
        }
        binding = null
    }

    override fun showBikeState(ctBikeStateModel: CTBikeStateModel?) {
        // A null state model is passed on unchanged.
        binding?.setBikeState(ctBikeStateModel)
    }

    override fun showBike(bike: Bike?) {
        // Remembered even when the view is gone.
        this.bike = bike
        binding?.apply {
            setBike(bike)
            // A null bike clears both the name and the picture.
            setBikeName(bike?.name)
            setBikeImageUrl(bike?.bikeImageUrl)
        }
    }

    override fun showFeatures(bikeFeatures: BikeFeatures?) {
        binding?.setBikeFeatures(bikeFeatures)
    }

    override fun showLoading() {
        showLockState(true)
    }

    /** A tap on the bike's name in the header (the binding's bike name listener) opens the bike's edit screen. */
    override fun hideLoading() {
        activity?.let {
            LevelUtil.navigateToLevel(it, BikeRegistrationFragment.create(), "com.privalio.BikeRegistrationFragment")
        }
    }

    override fun showEmptyState() {
        // The empty state clears the bike and unlocks the screen, so the empty view does not spin
        // forever.
        showBike(null)
        showLockState(false)
    }

    override fun updateFeatures(bikeFeatures: BikeFeatures) {
        // Dropped when no cards fragment is listening.
        cardsCallback?.onFeaturesLoaded(bikeFeatures)
    }

    override fun showBikeId(deleteId: Int?) {
        // The id is passed as text; null stays null.
        binding?.setBikeId(deleteId?.toString())
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Only the cards react to refreshing.
        cardsCallback?.onLoadingChanged(isRefreshing)
    }

    override fun loadDealer(dealer: Dealer?): Any {
        cardsCallback?.onDealerLoaded(dealer)
        // Returns Unit to meet the interface's Any return type.
        return Unit
    }

    override fun showDealerError(error: String?) {
        cardsCallback?.onDealerError(error)
    }

    override fun onError(o: Throwable) {
        Timber.e(o)
        // Errors are logged and the screen is unlocked so it does not stay stuck loading.
        showLockState(false)
    }
}
