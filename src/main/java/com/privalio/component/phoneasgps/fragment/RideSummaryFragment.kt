package com.privalio.component.phoneasgps.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.binding.RideSummaryBinding
import com.privalio.ctkit.sdk.data.Ride
import com.privalio.ride.detail.RideViewModel
import com.privalio.ride.viewmodel.RideDetailListener
import com.privalio.util.AppUtils
import java.util.Locale

/**
 * Edits a ride: shows its date, distance and duration and lets the rider rename it. Saving sends
 * the ride (PATCH v2/bike/{bikeId}/ride/{id}) and tells the ride screens to reload it.
 */
class RideSummaryFragment : BaseFragment<Any>(), RideDetailListener {

    private var binding: RideSummaryBinding? = null
    private val viewModel by viewModels<RideViewModel>()
    private var ride: Ride? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RideSummaryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(this)
        binding?.setLoading(true)
        viewModel.getRide().observe(viewLifecycleOwner) { ride -> showRide(ride) }
        onRideIdChanged(arguments?.getInt(RideSummaryFactory.RIDE_ID) ?: 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onRideIdChanged(rideId: Int) {
        viewModel.selectRide(rideId, true)
    }

    /** Saves the ride under the name typed in. */
    override fun onRideSelected() {
        val current = ride ?: return
        val name = binding?.input?.text?.toString()?.trim()
        if (!name.isNullOrEmpty()) {
            current.name = name
        }
        viewModel.saveRide(current)
        RideSummaryFactory.notifyPageChanged(current.id)
        close()
    }

    override fun onRideClosed() {
        close()
    }

    private fun showRide(ride: Ride?) {
        this.ride = ride
        val binding = binding ?: return
        binding.setLoading(false)
        binding.setEmpty(ride == null)
        if (ride == null) return
        binding.setTitle(ride.name)
        binding.input.setText(ride.name)
        ride.startDate?.let {
            binding.setDate(AppUtils.formatDate(requireContext(), R.string.date_pattern_dashboard, it))
        }
        binding.setDistance(String.format(Locale.getDefault(), "%.1f", ride.distanceTraveled / 1000.0))
        binding.setDurationSeconds(ride.activeTime ?: 0)
        binding.setVisible(true)
    }

    private fun close() {
        activity?.supportFragmentManager?.popBackStack()
    }
}
