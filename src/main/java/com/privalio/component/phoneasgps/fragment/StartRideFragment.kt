/*
 * Hosts the start-ride card and nests RideDashboardFragment in ridesContainer. The view model
 * reports the location setting, which is copied into the shared RideTracker, and onResume
 * re-checks it every time. onRideStarted starts the tracker when it is idle and then opens the
 * tracking screen. The three other status callbacks do nothing here.
 */
package com.privalio.component.phoneasgps.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.binding.RideBinding
import com.privalio.dashboard.RideDashboardFragment
import com.privalio.level.LevelUtil
import com.privalio.ride.dashboard.RideTrackerFragment
import com.privalio.ride.detail.BikeViewModel
import com.privalio.ride.detail.RideDetailViewModelFactory
import com.privalio.ride.tracking.RideTracker
import com.privalio.ride.viewmodel.RideStatusListener

/**
 * The Ride tab (phone as GPS): the start-ride card over the bike's recent rides. Starting a ride
 * starts the RideTracker and opens RideTrackerFragment as a level.
 */
class StartRideFragment : BaseFragment<Any>(), RideStatusListener {

    companion object {
        @JvmStatic
        fun newInstance() = StartRideFragment()
    }

    private var binding: RideBinding? = null
    /**
     * Lazy because requireContext works only once the fragment is attached; the first use fetches
     * the shared tracker.
     */
    private val tracker by lazy { RideTracker.getInstance(requireContext()) }
    /**
     * The factory receives the tracker, so the first viewModel access also triggers the tracker
     * lookup.
     */
    private val viewModel by viewModels<BikeViewModel> { RideDetailViewModelFactory(tracker) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RideBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setRideSummary(this)
        // Stop detection (auto pause) needs the phone's location switched on.
        viewModel.getLocationEnabled().observe(viewLifecycleOwner) { tracker.isLocationEnabled = it }
        // Replaces the child on every onViewCreated, so a recreated view gets a fresh ride list.
        childFragmentManager.beginTransaction()
            .replace(R.id.ridesContainer, RideDashboardFragment.newInstance(false), "com.privalio.RideDashboardFragment")
            .commit()
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on each resume, because the user can switch location off or on outside the
        // app.
        viewModel.updateLocationEnabled(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the view can be collected while the fragment stays alive.
        binding = null
    }

    override fun onRideStarted() {
        // A second tap does not start a second ride; LevelUtil throttles the navigation itself.
        if (!tracker.isActive) tracker.start()
        // Runs even when a ride is already active, so a second tap opens the running ride's
        // screen.
        LevelUtil.navigateToLevel(
            requireActivity(), RideTrackerFragment.create(),
            "com.privalio.component.phoneasgps.fragment.RideTrackerFragment"
        )
    }

    // The card's other controls have nothing to do before a ride is started.
    override fun onRideStopped() {}

    override fun onRideResumed() {}

    override fun onRidePaused() {}
}
