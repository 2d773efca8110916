/*
 * Shows the dealer linked to a bike, with a presenter that is attached in onViewCreated and
 * detached in onDestroy. The presenter drives the screen through the BikeDealerView callbacks. The
 * fragment keeps the current dealer and rewrites its city in title case, or as empty. It pushes
 * the dealer into the binding and shows its details in a DealerInfoFragment placed in
 * dealerInfoContainer. The binding's isLoading, isFavorite and online flags choose what
 * showLoading and refresh do. bindViews gives the binding the fragment itself as view model, swipe
 * state and nav-bar item.
 */
package com.privalio.d.m.dealer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.binding.DealerBinding
import com.privalio.component.history.cards.DealerInfoFragment
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.Dealer
import com.privalio.dealer.presenter.BikeDealerPresenter
import com.privalio.dealer.view.BikeDealerView
import com.privalio.dealer.view.Cancellable
import com.privalio.dealer.view.Refreshable
import com.privalio.level.LevelUtil
import com.privalio.util.AppUtils
import java.util.Locale

/**
 *
 * Allows the user to view their chosen dealer
 */

class DealerLinkFragment : BaseFragment<Any>(), BikeDealerView, Cancellable, Refreshable {

    companion object {
        fun newInstance(): DealerLinkFragment {
            val fragment = DealerLinkFragment()
            return fragment
        }
    }

    /**
     * The dealer last shown or updated. It is cleared on deletion and on an empty result, and its
     * city is rewritten in place.
     */
    private var dealer: Dealer? = null

    private var presenter: BikeDealerPresenter? = null

    private var binding: DealerBinding? = null

    /**
     * A null dealer with none stored marks the screen offline. A null dealer while one is stored
     * leaves everything unchanged.
     */
    override fun showDealer(dealer: Dealer?) {

        if (dealer == null && this.dealer == null) {
            binding?.let {
                binding?.setOnline(false)
            }
            return
        }

        dealer?.let { dealerItem ->

            this.dealer = dealerItem

            showDealerInfo()

            binding?.let { binding ->
                val cityToLower = dealerItem.city?.lowercase(Locale.getDefault())
                // Only the first character is raised, so "NEW YORK" becomes "new york" and then
                // "New york".
                var formattedCity = cityToLower?.replaceFirstChar { it.titlecase() }
                // A city stored as the literal text "null" is treated like a missing one and shown
                // as empty.
                if (formattedCity == null || formattedCity == "null") {
                    // Here dealer is the parameter, the same object as dealerItem, so the stored
                    // dealer's city changes too.
                    dealer?.city = ""
                } else {
                    dealer?.city = formattedCity
                }
                binding.setDealer(dealer)
                // isLoading is set true here, so isFavorite on the next line always ends up
                // false.
                binding.isLoading = true
                binding.setOnline(true)
                binding.isFavorite = !binding.isLoading
            }
        }
    }

    override fun showLoading() {
        // When not loading and a dealer is stored, the dealer is assigned through the presenter
        // once ready and the screen goes offline. Otherwise the screen goes online and opens a
        // maps search. For example, lat 52.1 and lon 4.3 give query=52.1,4.3. A dealer without a
        // location opens nothing.
        if (binding?.isLoading == false && dealer != null) {
            runOnReady {
                dealer?.let { presenter?.assignDealer(it) }
                binding?.setOnline(false)
            }
        } else {
            binding?.setOnline(true)

            dealer?.location?.let {
                val uri =
                    "https://www.google.com/maps/search/?api=1&query=${it.lat},${it.lon}"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            }
        }
    }

    override fun refresh() {
        binding?.let {
            // Each call flips isFavorite and turns the nav icon to 180 degrees when favorite, or
            // back to 0.
            it.isFavorite = !it.isFavorite
            val rotation = if (it.isFavorite) 180F else 0F

            it.navBar.icon.rotation = rotation
        }
    }

    override fun onBikeDeleted() {
        dealer = null
        binding?.let {
            it.setDealer(null)
            it.isLoading = false
            it.isFavorite = true
        }

        // The info fragment lives in the activity's manager, not the child manager, so it is
        // looked up and removed there.
        val supportFragmentManager = requireActivity().supportFragmentManager
        supportFragmentManager.findFragmentById(R.id.dealerInfoContainer)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    override fun showBike(bike: Bike) {
        // Only non-owners get the binding enabled here.
        if (!bike.isOwner) {
            showLoading2()
        }

        binding?.let {
            it.setBike(bike)
            // The bike name is cut to 50 characters with an ellipsis and formatted into
            // link_with_dealer; the result goes to the binding through setPhone.
            val desc =
                String.format(
                    getString(R.string.link_with_dealer),
                    AppUtils.truncateWithEllipsis(bike.name, 50)
                )
            binding?.let { binding ->
                binding.setPhone(desc)
            }
        }
    }

    override fun showEmpty() {
        // The presenter deletes the bike and the stored dealer is cleared only once runOnReady
        // runs this block.
        runOnReady {
            presenter?.deleteBike()
            dealer = null
        }
    }

    /**
     * Uses the same city rule as showDealer, and a null city also becomes empty. It does not add
     * the info fragment.
     */
    fun updateDealer(dealer: Dealer?) {
        this.dealer = dealer

        var city: String? = null
        if (dealer?.city != null) {
            val cityToLower = dealer.city?.lowercase(Locale.getDefault())
            city = cityToLower?.replaceFirstChar { it.titlecase() }
        }

        if (city != null && city != "null") {
            this.dealer?.city = city
        } else {
            this.dealer?.city = ""
        }
        if (dealer?.isFixed == true) {
            showLoading2()
        }
        // bindViews resets isOnline and isFavorite to true and binds the dealer stored
        // above.
        bindViews()
    }

    override fun cancel() {
        // Navigates to DealerSelectFragment at level 3 under the given tag.
        LevelUtil.navigateToLevel(
            this.requireActivity(),
            DealerSelectFragment.newInstance(),
            "com.privalio.DealersMapFragment",
            3
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so it exists before onViewCreated attaches the view; onDestroy detaches it.
        presenter = BikeDealerPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DealerBinding.inflate(inflater, container, false)

        binding?.let {
            it.root?.let { view ->
                LevelUtil.setupLevel(view, requireActivity())
            }
        }

        initializeView()

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detach()
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        // The views are bound before attaching, so callbacks from the presenter find the binding
        // already wired.
        this.presenter?.attachView(this)
    }

    override fun onDealerChanged() {
        binding?.let {
            it.setOnline(true)
            it.isFavorite = false
        }
    }

    private fun showLoading2() {
        binding?.let {
            it.setEnabled(true)
        }
    }

    private fun bindViews() {
        binding?.apply {
            setViewModel(this@DealerLinkFragment)
            swipe.setState(this@DealerLinkFragment)
            navBar.setItem(this@DealerLinkFragment)
            setOnline(true)
            isFavorite = true
            setDealer(this@DealerLinkFragment.dealer)
        }
    }

    /**
     * replace keeps a single info fragment in the container. commitAllowingStateLoss lets this run
     * even after the activity's state has been saved.
     */
    private fun showDealerInfo() {
        dealer?.let {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.replace(
                R.id.dealerInfoContainer,
                DealerInfoFragment.CREATOR.create(it, false, true, null)
            )
            transaction.commitAllowingStateLoss()
        }
    }
}
