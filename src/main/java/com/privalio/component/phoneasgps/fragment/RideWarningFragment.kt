/*
 * On view creation the fragment fetches the ride on the IO scheduler and picks one of seven
 * messages from its distance and error mask. It shows that message, or closes itself when there is
 * nothing to warn about. Any fetch error shows the no-internet message. Subscriptions and the
 * binding are both dropped in onDestroyView.
 */
package com.privalio.component.phoneasgps.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.binding.FragmentRideWarningBinding
import com.privalio.bike.service.RideRepository
import com.privalio.ctkit.sdk.data.Ride
import com.privalio.level.LevelUtil
import com.privalio.ride.viewmodel.RideErrorListener
import com.privalio.util.BitFlags
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Explains what went wrong while a ride was tracked: the ride's error mask (bit 1 GPS, bit 2
 * Bluetooth) and whether it was too short (under 100 m).
 */
class RideWarningFragment : BaseFragment<Any>(), RideErrorListener {

    private var binding: FragmentRideWarningBinding? = null
    /**
     * Cleared in onDestroyView, so a slow fetch never reaches showRide after the view is gone.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRideWarningBinding.inflate(inflater, container, false)
        // Level setup runs on the freshly inflated root, before it is returned.
        binding?.root?.let { LevelUtil.setupLevel(it, requireActivity()) }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setWarning(this)
        binding?.dismissView?.setOnClickListener { close() }
        // A missing argument fetches ride id 0.
        val rideId = arguments?.getInt(RideWarningFactory.RIDE_ID) ?: 0
        disposables.add(
            RideRepository().fetchRide(rideId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ride -> showRide(ride) }, { error ->
                    Timber.e(error)
                    // Any failure, not only a lost connection, shows the no-internet text.
                    onNetworkError()
                })
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding = null
    }

    override fun onNetworkError() {
        binding?.setMessage(getString(R.string.track_ride_warning_no_internet_description))
        binding?.setVisible(true)
    }

    override fun onRideNotFound() {
        close()
    }

    private fun showRide(ride: Ride?) {
        // A null ride counts as not found and closes the screen.
        if (ride == null) {
            onRideNotFound()
            return
        }
        // The limit is strict: exactly 100.0 is not too short.
        val tooShort = ride.distanceTraveled < 100.0
        // No mask gives an empty list, so neither flag is set.
        val bits = ride.errorMask?.let { BitFlags.listSetBits(it) } ?: arrayListOf()
        // Set bit 3 counts for both: [1] gives GPS only, [3] gives GPS and Bluetooth, [1, 2] gives
        // both as well.
        val gps = bits.contains(1) || bits.contains(3)
        val bluetooth = bits.contains(2) || bits.contains(3)
        // The first match wins and combined cases come first. For example, 80.0 with bits [1]
        // selects the short-plus-GPS text, and 500.0 with no bits selects nothing.
        val message = when {
            tooShort && gps && bluetooth -> R.string.track_ride_details_multi_short_gps_bluetooth
            tooShort && gps -> R.string.track_ride_details_multi_short_gps
            tooShort && bluetooth -> R.string.track_ride_details_multi_short_bluetooth
            tooShort -> R.string.track_ride_details_short
            gps && bluetooth -> R.string.track_ride_details_multi_gps_bluetooth
            gps -> R.string.track_ride_details_warning_gps
            bluetooth -> R.string.track_ride_details_warning_ble
            else -> null
        }
        if (message == null) {
            // A long enough ride with no error bits needs no warning, so the screen closes without
            // showing anything.
            close()
            return
        }
        binding?.setMessage(getString(message))
        binding?.setVisible(true)
    }

    private fun close() {
        activity?.supportFragmentManager?.popBackStack()
    }
}
