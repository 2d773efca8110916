/*
 * Hosts three child card fragments on a dashboard screen and briefly highlights the location card
 * when asked. onViewCreated sets the content frame to 30% of the screen height left after the
 * bottom navigation bar. It then registers the fragment with RideListener and adds the child
 * fragments in one transaction. Selecting the location dashboard type highlights the bottom card,
 * and a delayed runnable posted to a main-looper handler removes the highlight. onDestroyView
 * clears that handler's pending callbacks.
 */
package com.privalio.dashboard

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.binding.FragmentDashboardBinding
import com.privalio.ride.dashboard.RideListener
import com.privalio.ridedashboard.model.DashboardType
import com.privalio.ridedashboard.view.DashboardTypeListener
import com.privalio.util.AppUtils
import com.privalio.util.views.FragmentNavigator

class DashboardFragment : BaseFragment<Any>(), DashboardTypeListener {
    private var binding: FragmentDashboardBinding? = null
    /**
     * Bound to the main looper so the delayed un-highlight runs on the UI thread; all highlights
     * share this handler, so clearing it cancels every pending one.
     */
    private val highlightHandler = Handler(Looper.getMainLooper())

    companion object Factory {
        fun create(): DashboardFragment {
            return DashboardFragment()
        }
    }

    private fun addCardFragments() {
        childFragmentManager.let { fm ->
            with(fm.beginTransaction()) {
                val locationCardFragment = BikeLocationFragment.newInstance()
                // replace rather than add, so a recreated view swaps out any fragment already in
                // each container instead of stacking another on top.
                replace(
                    R.id.routeContainer,
                    locationCardFragment,
                    "com.privalio.LocationCardFragment"
                )

                val ridesCardFragment = RideDashboardFragment.newInstance()
                replace(
                    R.id.ridesContainer,
                    ridesCardFragment,
                    "com.privalio.RidesCardFragment"
                )

                val geofenceListFragment = GeofenceListFragment.newInstance()
                replace(
                    R.id.geofencesContainer,
                    geofenceListFragment,
                    "com.privalio.GeofencesCardFragment"
                )
                // commit is asynchronous, so the three replacements are applied together after
                // onViewCreated returns.
                commit()
            }

        }
    }

    override fun onDashboardTypeSelected(fragmentType: DashboardType) {
        // Only LocationDashBoard has an effect; every other type goes to the empty branch.
        when (fragmentType) {
            DashboardType.LocationDashBoard -> {
                // The ?. chain skips the highlight entirely when there is no binding or included
                // card.
                val cardView = binding?.bottomInclude?.cardView
                cardView?.let {
                    FragmentNavigator().highlight(requireContext(), it)
                    // The highlight is removed after 2000 ms. Pending callbacks are cleared when the
                    // view is destroyed.
                    highlightHandler.postDelayed(CardHighlightRunnable(it, this), 2000)
                }
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        highlightHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener that onViewCreated registered.
        RideListener.setListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        RideListener.setListener(this)
        val context: Context = requireContext()
        // getIdentifier returns 0 when no such dimension exists, and the navigation height then
        // stays 0.
        val resId: Int = resources.getIdentifier("design_bottom_navigation_height", "dimen", context.packageName)
        var bottomNavigationHeight = 0
        if (resId > 0) bottomNavigationHeight = resources.getDimensionPixelSize(resId)

        binding?.contentFrame?.let { frameLayout ->
            val params = frameLayout.layoutParams as LinearLayoutCompat.LayoutParams
            // For example, a 2000 px screen with a 112 px bar gives (2000 - 112) * 0.3 = 566.4,
            // which toInt truncates to 566.
            params.height =
                ((AppUtils.getScreenHeight(requireActivity()) - bottomNavigationHeight) * 0.3).toInt()
            params.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
            frameLayout.layoutParams = params
        }
        // Runs after the frame has been sized, at the end of view setup.
        addCardFragments()
    }

    /**
     * A nested class rather than an inner one, so it reaches the fragment only through the
     * reference passed in.
     */
    class CardHighlightRunnable(private val cardView: CardView, private val fragment: DashboardFragment) :
        Runnable {
        override fun run() {
            // Uses the fragment's context; onDestroyView removes it before the fragment detaches.
            FragmentNavigator().removeHighlight(fragment.requireContext(), cardView)
        }
    }
}
