/*
 * Loading screen that waits on the ride subject of RideTracker for a ride other than the one it
 * held when the view was created. It then swaps itself for that ride's details level. Only the
 * first such ride is taken, and the subscription lives from onViewCreated to onDestroyView. Errors
 * are logged and remove the fragment.
 */
package com.privalio.ride.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privalio.base.BaseFragment
import com.privalio.binding.FragmentRideLoadingBinding
import com.privalio.level.LevelUtil
import com.privalio.ride.list2.RideDetailsFragment
import com.privalio.ride.tracking.RideTracker
import com.privalio.ridedashboard.model.DashboardType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Shown while a finished ride is being saved (POST v2/bike/{id}/ride/phone/endride); once the
 * tracker reports the created ride, it is replaced by that ride's details. When the ride cannot be
 * saved, it takes itself away, so the Ride tab shows again.
 */
class RideLoadingFragment : BaseFragment<Any>() {

    companion object {
        @JvmStatic
        fun newInstance() = RideLoadingFragment()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var binding: FragmentRideLoadingBinding? = null
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRideLoadingBinding.inflate(inflater, container, false)
        binding?.root?.let { LevelUtil.setupLevel(it, requireActivity()) }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tracker = RideTracker.getInstance(requireContext())
        // The subject replays the last ride; only a ride created after this screen opened counts.
        val previousId = tracker.rideSubject.value?.id
        disposables.add(
            tracker.rideSubject
                .filter { it.id != previousId }
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ride ->
                    val activity = activity ?: return@subscribe
                    // If the activity is gone, the ride is dropped. take(1) has already completed
                    // the stream, so nothing is tried again. Otherwise this fragment is removed
                    // first, then the details level opens with DashboardType.RideDetails.
                    activity.supportFragmentManager.beginTransaction().remove(this@RideLoadingFragment).commit()
                    LevelUtil.navigateToLevel(
                        activity,
                        RideDetailsFragment.FACTORY.newInstance(ride.id, DashboardType.RideDetails),
                        "com.privalio.component.phoneasgps.fragment.RideDetailsFragment"
                    )
                }, { error ->
                    Timber.e(error)
                    // A failed save removes the screen the same way. With no activity, the ?.
                    // chain skips the removal.
                    activity?.supportFragmentManager?.beginTransaction()?.remove(this@RideLoadingFragment)?.commit()
                })
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing cancels the wait for the ride, so a ride arriving later does not navigate from
        // a destroyed view.
        disposables.clear()
        binding = null
    }
}
