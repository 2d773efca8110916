/*
 * Fragment for one "about your bike" card. Its type, owner flag, title and assistance text travel
 * in the fragment arguments set by build, so they survive when the fragment is recreated. The
 * binding shows the title and the assistance line, and it disables the card for a non-owner. A tap
 * comes back through onActionTriggered, which maps the type string to a destination fragment and
 * pushes it with LevelUtil.
 */
package com.privalio.bike.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.privalio.base.BaseFragment
import com.privalio.batterystats.BatteryStatsFragment
import com.privalio.batterystats.InsuranceDetailsFragment
import com.privalio.batterystats.SubscriptionFragment
import com.privalio.bikes.presenter.contract.Callback
import com.privalio.binding.AboutBikeCardBinding
import com.privalio.d.m.dealer.DealerLinkFragment
import com.privalio.level.LevelUtil
import com.privalio.state.CardType

/**
 * One "about your bike" card: a title, an optional assistance line and, for the owner, a tap
 * that opens the screen behind the card type.
 */
class CardModel : BaseFragment<Any>(), Callback {

    companion object {
        private const val KEY_TYPE = "card_type"
        private const val KEY_OWNER = "card_owner"
        private const val KEY_TITLE = "card_title"
        private const val KEY_ASSISTANCE = "card_assistance"

        /**
         * owner defaults to true; assistance may be null and then becomes a null subtitle.
         */
        fun build(type: String, owner: Boolean = true, title: String, assistance: String?): CardModel {
            val card = CardModel()
            card.arguments = Bundle().apply {
                putString(KEY_TYPE, type)
                putBoolean(KEY_OWNER, owner)
                putString(KEY_TITLE, title)
                putString(KEY_ASSISTANCE, assistance)
            }
            return card
        }
    }

    private var binding: AboutBikeCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AboutBikeCardBinding.inflate(inflater, container, false)
        binding?.apply {
            setTitle(arguments?.getString(KEY_TITLE))
            setSubtitle(arguments?.getString(KEY_ASSISTANCE))
            // A card without arguments is treated as enabled.
            setEnabled(arguments?.getBoolean(KEY_OWNER, true) ?: true)
            setOwner(this@CardModel)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Only the owner can open the screen behind a card; card types without a screen do nothing.
     */
    override fun onActionTriggered() {
        // Only an explicit false blocks the tap; missing arguments count as owner.
        if (arguments?.getBoolean(KEY_OWNER, true) == false) return
        // The stored type is compared with CardType names through toString, so build must receive
        // a string made the same way.
        val destination: Fragment = when (arguments?.getString(KEY_TYPE)) {
            CardType.DealerCard.toString() -> DealerLinkFragment.newInstance()
            CardType.BatteryCard.toString() -> BatteryStatsFragment.newInstance()
            // Both connectivity types lead to the same screen, and both insurance types share one
            // as well.
            CardType.ConnectivityCard.toString(), CardType.NoConnectivityCard.toString() -> SubscriptionFragment()
            CardType.InsuranceCard.toString(), CardType.NoInsuranceCard.toString() -> InsuranceDetailsFragment.newInstance()
            else -> return
        }
        // The destination is dropped when the fragment has no host.
        activity?.let {
            // The class name serves as the tag of the pushed level.
            LevelUtil.navigateToLevel(it, destination, destination.javaClass.name)
        }
    }
}
