/*
 * Shows the dealer, insurance, connectivity and battery cards of the bike dashboard, each in its
 * own container, driven by DealerCallback calls. Once the view exists the fragment registers
 * itself as BikeDashboardFragment.cardsCallback, asks that fragment to start its presenter, and
 * reads the selected bike from the store. Each callback skips a value it has already shown and
 * builds a CardModel. It then posts a 400 ms delayed task that puts the card into its container
 * and calls showLockState(false).
 */
package com.privalio.bike.dashboard

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.bikes.presenter.contract.DealerCallback
import com.privalio.binding.AboutYourBikeBinding
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeFeatures
import com.privalio.ctkit.sdk.data.Dealer
import com.privalio.features.FeatureManager
import com.privalio.state.CardType
import com.privalio.store.AppStore
import com.privalio.util.AppUtils.showChildFragment

class BikeDashboardCardsFragment : BaseFragment<Any>(), DealerCallback {

    /**
     * Set in onCreateView; only its root is used.
     */
    private var binding: AboutYourBikeBinding? = null

    /**
     * Assigned after initPresenter is called, so it is still null until onViewCreated finishes; it
     * only feeds the dealer card's owner flag.
     */
    private var bike: Bike? = null

    /**
     * Last values shown by each callback, kept so a repeated callback does not post the same card
     * again.
     */
    private var dealer: Dealer? = null
    private var insuranceNumber: String? = null
    private var connected: Boolean? = null

    /**
     * Appended each time a card is posted, so a value that flips and flips back (for example
     * connected true, false, true) adds the same type twice.
     */
    private val addedCardTypes = ArrayList<String>()

    override fun onDealerLoaded(dealer: Dealer?) {
        // A null dealer always passes, so every null call posts the no-dealer card again; a
        // non-null dealer posts only when it differs from the stored one.
        if (this.dealer != dealer || this.dealer == null) {
            this.dealer = dealer
            // The dealer is stored before this check. The method returns only when linkDealer is
            // explicitly false; a missing FeatureManager or bikeDashboard lets the card show.
            if (FeatureManager.getInstance()?.bikeDashboard?.run { !linkDealer } == true) return

            val message = if (dealer == null) R.string.bike_dashboard_text_no_linked_dealer else R.string.bike_dashboard_text_linked_dealer
            val assistance = dealer?.name
            // The card counts as owned when the bike's owner flag is true or when any dealer is
            // linked.
            val owner = bike?.isOwner == true || dealer != null

            val cardModel = CardModel.build(CardType.DealerCard.toString(), owner, getString(message), assistance)
            // The tag is the fixed prefix plus the card type, so each type gets its own tag in the
            // shared helper.
            Handler().postDelayed({
                showChildFragment(activity, R.id.dealerCardContainer, cardModel, "com.privalio.AboutYourBikeCardFragment" + CardType.DealerCard.toString())
                BikeDashboardFragment.instance?.showLockState(false)
            }, 400L)
            addedCardTypes.add(CardType.DealerCard.toString())
        }
    }

    override fun onDealerError(insuranceNumber: String?) {
        if (this.insuranceNumber != insuranceNumber || this.insuranceNumber == null) {
            this.insuranceNumber = insuranceNumber

            var message = resources.getString(R.string.bike_dashboard_text_not_insured)
            var assistance: String? = null
            // Defaults to managedSubscriptions, or false without a FeatureManager; a known
            // insurance number always forces true.
            var owner = FeatureManager.getInstance()?.run { bikeDashboard?.managedSubscriptions } ?: false
            if (insuranceNumber != null) {
                message = resources.getString(R.string.bike_dashboard_text_insured)
                assistance = String.format(resources.getString(R.string.bike_dashboard_text_insured_with), insuranceNumber)
                owner = true
            }

            // A null number gives NoInsuranceCard with the not-insured text; a number such as
            // "123" gives InsuranceCard, with "123" formatted into the insured-with text.
            val type = if (insuranceNumber == null) CardType.NoInsuranceCard.toString() else CardType.InsuranceCard.toString()
            val cardModel = CardModel.build(type, owner, message, assistance)
            Handler().postDelayed({
                showChildFragment(activity, R.id.insuranceCardContainer, cardModel, "com.privalio.AboutYourBikeCardFragment" + type)
                BikeDashboardFragment.instance?.showLockState(false)
            }, 400L)
            addedCardTypes.add(type)
        }
    }

    override fun onFeaturesLoaded(features: BikeFeatures) {
        // Both flags must be explicitly set; a null bluetooth or nonConnected value shows no
        // battery card.
        if (features.bluetooth == true && features.nonConnected == false) {
            val cardModel = CardModel.build(CardType.BatteryCard.toString(), title = getString(R.string.battery), assistance = null)
            Handler().postDelayed(BatteryCardRunnable(cardModel, this), 400L)
            addedCardTypes.add(CardType.BatteryCard.toString())
        }
    }

    companion object {
        fun create(): BikeDashboardCardsFragment {
            return BikeDashboardCardsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AboutYourBikeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only in onDestroy, not in onDestroyView, so the callback stays registered while
        // the view is torn down.
        BikeDashboardFragment.cardsCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is set before initPresenter so the presenter can reach it. The cast needs a
        // BikeDashboardFragment under that tag in the activity's fragment manager; otherwise it
        // throws.
        BikeDashboardFragment.cardsCallback = this
        (activity?.supportFragmentManager?.findFragmentByTag("com.privalio.BikeDashboardFragment") as BikeDashboardFragment).initPresenter()
        bike = AppStore.appStore.state.bikeState.selected
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Returns only when connectivity is explicitly false; a null value lets the card show.
        if (FeatureManager.getInstance()?.run { bikeDashboard?.connectivity } == false) return

        // connected starts null, so the first call always posts. true gives ConnectivityCard with
        // the app name in the text; false gives NoConnectivityCard with the owner flag from
        // managedSubscriptions.
        if (connected != isLoading) {
            connected = isLoading

            var message = resources.getString(R.string.bike_dashboard_text_connectivity)
            var assistance: String? = String.format(resources.getString(R.string.bike_dashboard_text_connectivity_with), resources.getString(R.string.app_full_name))
            var owner = true
            var type = CardType.ConnectivityCard.toString()
            if (!isLoading) {
                message = resources.getString(R.string.no_connection_title)
                assistance = null
                owner = FeatureManager.getInstance()?.bikeDashboard?.managedSubscriptions ?: false
                type = CardType.NoConnectivityCard.toString()
            }
            val cardModel = CardModel.build(type, owner, message, assistance)
            Handler().postDelayed({
                showChildFragment(activity, R.id.connectivityCardContainer, cardModel, "com.privalio.AboutYourBikeCardFragment" + type)
                BikeDashboardFragment.instance?.showLockState(false)
            }, 400L)
            addedCardTypes.add(type)
        }
    }

    /**
     * Reads fragment.activity only when it runs, so the activity at the end of the 400 ms delay is
     * used.
     */
    private class BatteryCardRunnable(private val cardModel: CardModel, private val fragment: BikeDashboardCardsFragment) : Runnable {
        override fun run() {
            fragment.showChildFragment(fragment.activity, R.id.batteryCardContainer, cardModel, "com.privalio.AboutYourBikeCardFragment" + CardType.BatteryCard.toString())
            BikeDashboardFragment.instance?.showLockState(false)
        }
    }
}
