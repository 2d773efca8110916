/*
 * The view model loads the ride whose id arrives in the arguments, and showRide copies it into the
 * binding. The fragment keeps that Ride object and applies the rating and name to it before
 * saveRide. Every exit pops the activity's back stack rather than the child stack. The binding
 * exists only between onCreateView and onDestroyView, and every use checks for null.
 */
package com.privalio.component.phoneasgps.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.base.VisibilityListener
import com.privalio.binding.FragmentRideSummaryBinding
import com.privalio.ctkit.sdk.data.Ride
import com.privalio.ride.detail.RideViewModel
import com.privalio.ride.viewmodel.RideDetailListener
import com.privalio.util.AppUtils
import java.util.Locale

/**
 * Edits a ride: shows its date, distance and duration and lets the rider rename and rate it (the
 * stars call onRideIdChanged with 1 to 5). Saving sends the ride (PATCH v2/bike/{bikeId}/ride/{id})
 * and tells the ride screens to reload it; the delete card asks in the action sheet, whose confirm
 * button (onHide) deletes the ride (DismissAction, PATCH v2/bike/ride/{id} active_state 2).
 */
class RideSummaryFragment : BaseFragment<Any>(), RideDetailListener, VisibilityListener {

    /**
     * Null outside the view lifecycle, so a late callback finds no binding and does nothing.
     */
    private var binding: FragmentRideSummaryBinding? = null
    /**
     * Scoped to this fragment and kept across configuration changes.
     */
    private val viewModel by viewModels<RideViewModel>()
    /**
     * The object shown last. Rating and name edits change it in place, and saving sends it.
     */
    private var ride: Ride? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRideSummaryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(this)
        // The fragment also serves as the action sheet's item, which is how onShow and onHide
        // arrive here.
        binding?.actionSheet?.setItem(this)
        // Observed with the view's lifecycle, so a recreated view gets the current ride again
        // without a second observer.
        viewModel.getRide().observe(viewLifecycleOwner) { ride -> showRide(ride) }
        // A missing argument selects ride id 0.
        viewModel.selectRide(arguments?.getInt(RideSummaryFactory.RIDE_ID) ?: 0, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** A star was tapped: the ride is rated 1 to 5 when saved. */
    override fun onRideIdChanged(rideId: Int) {
        // The star value is kept on the ride and also put into the binding's setDurationSeconds,
        // as showRide does, so the stars show the tap at once.
        ride?.rating = rideId
        binding?.setDurationSeconds(rideId)
    }

    /** Saves the ride under the name typed in. */
    override fun onRideSelected() {
        // With no ride loaded yet, the tap neither saves nor closes.
        val current = ride ?: return
        val name = binding?.input?.text?.toString()?.trim()
        // Blank input keeps the old name: "  " trims to "" and leaves current.name as it was.
        if (!name.isNullOrEmpty()) {
            current.name = name
        }
        viewModel.saveRide(current)
        // Closes right after handing the ride to the view model, without waiting for the save.
        close()
    }

    /** The delete card: the action sheet asks before the ride is deleted. */
    override fun onRideClosed() {
        // Hides the content and shows the loader while the action sheet asks.
        binding?.setVisible(false)
        binding?.setLoading(true)
    }

    /** "Keep ride". */
    override fun onShow() {
        binding?.setLoading(false)
        binding?.setVisible(true)
    }

    /** "Yes, delete ride": deleted, and the details of the deleted ride are left as well. */
    override fun onHide() {
        viewModel.refreshRide()
        close()
        // FROM_TRACKING absent or false means a second pop; true pops only the summary.
        if (arguments?.getBoolean(RideSummaryFactory.FROM_TRACKING) != true) close()
    }

    private fun showRide(ride: Ride?) {
        this.ride = ride
        // The ride is stored even when the view is gone, so a later save still sees it.
        val binding = binding ?: return
        binding.setLoading(false)
        // A null ride shows the empty state and leaves the rest of the binding untouched.
        binding.setEmpty(ride == null)
        if (ride == null) return
        binding.setTitle(ride.name)
        binding.input.setText(ride.name)
        ride.startDate?.let {
            binding.setDate(AppUtils.formatDate(requireContext(), R.string.date_pattern_dashboard, it))
        }
        // Divides by 1000 and keeps one decimal in the device locale, so 12345.0 shows as 12.3, or
        // 12,3 where a comma is the separator.
        binding.setDistance(String.format(Locale.getDefault(), "%.1f", ride.distanceTraveled / 1000.0))
        // An unrated ride shows 0 stars.
        binding.setDurationSeconds(ride.rating ?: 0)
        binding.setVisible(true)
    }

    private fun close() {
        // popBackStack is asynchronous, so the fragment is still attached when this returns.
        activity?.supportFragmentManager?.popBackStack()
    }
}
