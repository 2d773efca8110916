/*
 * Shows the screen for a ride being recorded and drives the ride's lifecycle from it.
 * onViewCreated creates the RideTracker, starts RideUpdateForegroundService, registers a broadcast
 * receiver for elapsed-time text and hooks view-model LiveData for distance, Bluetooth-driven
 * auto-pause and pairing loss. Button callbacks from the binding (onShowLoading, onRetry,
 * onShowContent, onShowError, onShow, onHide) toggle the binding flags isEnabled, isLoading and
 * isActive. These flags pick titles and pause or resume location updates. Ending a ride stops the
 * service and pops the back stack, then either opens the bike tab or shows RideLoadingFragment.
 */
package com.privalio.ride.dashboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.privalio.activity.DashboardActivity
import com.privalio.axa.R
import com.privalio.base.BackPressHandler
import com.privalio.base.BaseFragment
import com.privalio.base.VisibilityListener
import com.privalio.binding.FragmentRideInProgressBinding
import com.privalio.util.AppUtils
import com.privalio.util.Throttler
import com.privalio.util.analytics.Analytics
import com.privalio.util.analytics.AnalyticsEvent
import com.privalio.common.colorize
import com.privalio.util.permission.ServerReachabilityTask
import com.privalio.ride.detail.BikeViewModel
import com.privalio.ride.detail.RideDetailViewModelFactory
import com.privalio.timer.LocationTimer
import com.privalio.ride.viewmodel.RideScreenListener
import com.privalio.ble2.BleConnectionManager
import com.privalio.ride.tracking.RideTracker
import com.privalio.services.paag.location.update.RideUpdateForegroundService
import com.privalio.state.BikeStatus
import com.privalio.store.AppStore
import com.privalio.actions.CallbackAction
import com.privalio.actions.ListAction
import com.privalio.util.views.FragmentNavigator
import java.util.TimeZone
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class RideTrackerFragment : BaseFragment<Any>(), RideScreenListener, BackPressHandler, VisibilityListener {
    companion object Factory {
        fun create() = RideTrackerFragment()
    }

    /**
     * Set in onCreateView; every later use goes through ?.let, so calls made without a view do
     * nothing to the UI.
     */
    private var binding: FragmentRideInProgressBinding? = null

    /**
     * Written by the connection-state observer only when BleConnectionManager.checkAdapter()
     * passed in onViewCreated; otherwise it stays null.
     */
    private var rideState: BikeStatus? = null
    /**
     * Built once in onViewCreated as a 5000 ms confirmation countdown with 1000 ms ticks; started
     * by onShowContent and cancelled when the ride ends.
     */
    private var countdownTimer: CountDownTimer? = null
    /**
     * Set when pairing is lost while the screen is stopped, so that onStart ends the ride as soon
     * as the screen is visible again.
     */
    private var resumeOnStart = false
    private var rideController: RideTracker? = null
    private var timerReceiver: BroadcastReceiver? = null
    /**
     * The factory reads rideController only when the view model is first created. onViewCreated
     * assigns rideController before its first viewModel access, so the factory receives the
     * tracker instead of null.
     */
    private val viewModel by viewModels<BikeViewModel> { RideDetailViewModelFactory(rideController) }
    /**
     * Starts true, so a pairing loss reported before the first onStart is deferred rather than
     * handled at once.
     */
    private var inBackground: Boolean = true

    /**
     * Returns true when it opened the short-ride sheet, which also tells onShowError not to finish
     * yet. A distance of 0.1 or more returns false, as in 0.25. A null distance counts as short,
     * as does 0.05.
     */
    private fun showShortRideWarning(): Boolean {
        val distance = rideController?.distanceSubject?.value
        if (distance != null && distance >= 0.1) {
            return false
        }
        binding?.let {
            FragmentNavigator().show(requireContext(), it.actionSheet.cardView)
            // The action sheet's four binding slots are reused as title, description and the two
            // button labels; onShow and onHide later compare the label slots to tell which sheet
            // is open.
            it.setRideDuration(getString(R.string.track_ride_warning_short_ride_title))
            it.setRideSpeed(getString(R.string.track_ride_warning_short_ride_description))
            it.setRideName(getString(R.string.track_ride_warning_short_ride_continue))
            it.setRideId(getString(R.string.track_ride_warning_short_ride_end))
        }
        return true
    }

    /**
     * Tears the ride down without opening the loading screen: it cancels the countdown, stops the
     * foreground service, restores the tracking title and pops this screen off the back stack.
     */
    private fun resetRideUi() {
        countdownTimer?.cancel()
        stopRideService()
        binding?.let { binding ->
            binding.isLoading = false
            binding.titleText.text = getString(R.string.track_ride_tracking_title).colorize(ContextCompat.getColor(requireContext(), R.color.brand))
        }
        activity?.supportFragmentManager?.popBackStackImmediate()
    }

    /**
     * Installs AutoPauseObserver only when onViewCreated found location enabled; Bluetooth-enabled
     * changes then pause or resume the ride.
     */
    private fun observePauseState() {
        binding?.let { binding ->
            viewModel.getBluetoothEnabled().observe(viewLifecycleOwner, AutoPauseObserver(binding, this))
        }
    }

    private fun observeRideState() {
        viewModel.getConnectionState().observe(viewLifecycleOwner, {
            rideState = it
        })
    }

    /**
     * Shows the distance rounded to tenths, so 3.46 is displayed as "3.5".
     */
    private fun observeDistance() {
        viewModel.getDistance().observe(viewLifecycleOwner) { distance ->
            binding?.setRideDistance(AppUtils.run { distance.roundToTenths() }.toString())
        }
    }

    /**
     * A pairing loss while the screen is visible ends the ride at once; while stopped it only sets
     * resumeOnStart, and onStart finishes the job.
     */
    private fun observeAutoPause() {
        viewModel.getPairingNeeded().observe(viewLifecycleOwner) { pairingNeeded ->
            if (pairingNeeded) {
                if (inBackground) {
                    resumeOnStart = true
                } else {
                    endRideAndShowBike()
                }
            }
        }
    }

    private fun endRideAndShowBike() {
        // Requires the fragment to be attached to a DashboardActivity; with any other host, or
        // none, this cast throws.
        val dashboard = activity as DashboardActivity
        // Observers are removed first so a further pairing update cannot call this method a second
        // time.
        viewModel.getPairingNeeded().removeObservers(viewLifecycleOwner)
        resetRideUi()

        // Asks the store to refresh the bike's data by its id; skipped when the view model has no
        // bike.
        viewModel.getBike()?.let { bike ->
            AppStore.appStore.dispatch(CallbackAction(bike.id, ListAction.BIKE_REFRESH))
        }

        rideController?.isActive = false
        // Switches the dashboard to the bike tab once the ride is marked inactive.
        dashboard.selectNavigationItem(R.id.navigation_bike)
    }

    private fun createCountdownTimer() {
        binding?.let { binding ->
            countdownTimer =
                ConfirmCountdownTimer(binding, 5000, 1000, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            val title = getString(R.string.track_ride_tracking_title)
            binding.titleText.text = title.colorize(ContextCompat.getColor(requireContext(), R.color.brand))

            binding.statusText.text =
                getString(R.string.track_ride_auto_pause_description).colorize(
                    ContextCompat.getColor(requireContext(), R.color.brand)
                )

            // Initial values until the observers and the timer broadcast deliver real ones.
            binding.setRideDistance("0.0")
            binding.isEnabled = false
            // The 5 matches the five seconds of the confirmation countdown, whose ticks later
            // rewrite this label.
            binding.confirmButton.text = String.format(getString(R.string.track_ride_confirm),
                5
            )

            binding.setRideScreenListener(this)

            // This fragment receives the action sheet's button callbacks as well as the screen's.
            binding.actionSheet.setItem(this)
            // Sets Joda's default zone from the device zone.
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()))

            // Minutes and seconds only: 75000 ms prints as 01:15. It is printed in UTC, so no zone
            // offset shifts it.
            val formatter = DateTimeFormat.forPattern("mm:ss")
                .withZone(DateTimeZone.UTC)


            // With no service running, any elapsed time left from an earlier ride is cleared so
            // the clock starts at 00:00.
            if (!RideUpdateForegroundService.isRunning())
                LocationTimer.elapsedMillis = 0L

            // A null elapsed time falls back to the literal "0:00".
            val text = LocationTimer.elapsedMillis?.let {
              formatter.print(it)
            } ?: "0:00"

            binding.setRideTime(text)


        }

        // Must run before the first viewModel access below, because the view-model factory reads
        // rideController.
        rideController = RideTracker.getInstance(requireContext())
        startRideService()
        if (BleConnectionManager.checkAdapter()) observeRideState()

        createCountdownTimer()
        registerTimerReceiver()

        viewModel.run {
            connectBike()
            // A null tracker or disabled location skips the Bluetooth and auto-pause observers;
            // distance, pairing and auto-pause-on-pairing are observed regardless.
            if (rideController?.isLocationEnabled == true) {
                observeBluetoothState()
                observePauseState()
            }
            observeDistance()
            // The view model's observeDistance shadows this screen's own inside run.
            this@RideTrackerFragment.observeDistance()
            observePairing()
            observeAutoPause()
        }
    }

    /**
     * Registered on the host activity rather than the fragment; onDestroy unregisters the same
     * receiver object.
     */
    private fun registerTimerReceiver() {
        timerReceiver = object : BroadcastReceiver() {

            override fun onReceive(context: Context?, intent: Intent) {
                // The service side is expected to send the elapsed time already formatted in the
                // "timerInfo" extra; it is shown as given.
                if (intent.action == "receive_timer") {
                    val timerInfo = intent.getStringExtra("timerInfo")
                    binding?.setRideTime(timerInfo)
                }
            }
        }

        val intentFilter = IntentFilter()
            .apply {
                addAction("receive_timer")
            }

        activity?.registerReceiver(timerReceiver, intentFilter)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the activity held at destroy time; if the fragment is already detached, activity is
        // null and nothing is unregistered.
        activity?.unregisterReceiver(timerReceiver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRideInProgressBinding.inflate(inflater, container, false)

        return binding?.root
    }

    /**
     * Decides which sheet is open from the stored button label: for the no-internet sheet it only
     * hides it, and for the short-ride sheet it records the short ride and finishes it.
     */
    override fun onHide() {
        binding?.let { binding ->
            if (binding.rideId == getString(R.string.track_ride_warning_no_internet_retry)) {
                FragmentNavigator().hide(requireContext(), binding.actionSheet.cardView)
            }
            if (binding.rideId == getString(R.string.track_ride_warning_short_ride_end)) {
                Analytics.instance.track(
                    AnalyticsEvent.PAAG_SHORT_RIDE_RECORDED,
                    mapOf("user_id" to (viewModel.getBike()?.userId ?: 0))
                )
                finishRideAndShowLoading()
            }

        }
    }

    private fun showNoInternetDialog() {
        binding?.let { binding ->
            FragmentNavigator().show(requireContext(), binding.actionSheet.cardView)
            binding.setRideDuration(getString(R.string.track_ride_warning_no_internet_title))
            binding.setRideSpeed(getString(R.string.track_ride_warning_no_internet_description))
            binding.setRideName(getString(R.string.track_ride_warning_no_internet_continue))
            binding.setRideId(getString(R.string.track_ride_warning_no_internet_retry))
        }
    }

    /**
     * On the no-internet sheet the ride is recorded as offline and torn down without the loading
     * screen; on the short-ride sheet the sheet is closed and tracking continues.
     */
    override fun onShow() {
        binding?.let { binding ->
            if (binding.rideName == getString(R.string.track_ride_warning_no_internet_continue)) {
                viewModel.getBike()?.let {
                    Analytics.instance.track(
                        AnalyticsEvent.PAAG_OFFLINE_RIDE_RECORDED,
                        mapOf("user_id" to it.userId)
                    )
                }
                resetRideUi()
            }
            if (binding.rideName == getString(R.string.track_ride_warning_short_ride_continue)) {
                FragmentNavigator().hide(requireContext(), binding.actionSheet.cardView)

            }
        }
    }

    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        bundle.putString("screen_name", "paag.rideTracker")
        // Records the class name of the package manager object, not of this fragment.
        bundle.putString("screen_class", context?.packageManager?.javaClass.toString())
        Analytics.instance.eventLogger.logEvent("view_item", bundle)
    }

    /**
     * Handles a pairing loss that was deferred while the screen was stopped, then clears the flag
     * so it runs only once.
     */
    override fun onStart() {
        super.onStart()
        inBackground = false
        if (resumeOnStart) {
            endRideAndShowBike()
            resumeOnStart = false
        }
    }

    override fun onStop() {
        super.onStop()
        inBackground = true
    }

    private fun startRideService() {
        val startIntent = Intent(requireContext(), RideUpdateForegroundService::class.java)
        startIntent.action = "ACTION_START_FOREGROUND_SERVICE"
        ContextCompat.startForegroundService(requireContext(), startIntent)

    }

    /**
     * Stopping goes through startForegroundService with a stop action, so the service itself must
     * handle the action and shut down.
     */
    private fun stopRideService() {
        val stopIntent = Intent(requireContext(), RideUpdateForegroundService::class.java)
        stopIntent.action = "ACTION_STOP_FOREGROUND_SERVICE"
        ContextCompat.startForegroundService(requireContext(), stopIntent)
    }

    /**
     * Like resetRideUi, but it then replaces the level container with RideLoadingFragment. When
     * the tracker is explicitly inactive, the back stack is popped one extra time before the usual
     * pop.
     */
    private fun finishRideAndShowLoading() {
        countdownTimer?.cancel()
        stopRideService()
        binding?.let { binding ->
            binding.isLoading = false
            binding.titleText.text =
                getString(R.string.track_ride_tracking_title).colorize(ContextCompat.getColor(requireContext(), R.color.brand))
        }

        if (rideController?.isActive == false) activity?.supportFragmentManager?.popBackStackImmediate()
        activity?.let { activity ->
            activity.supportFragmentManager.popBackStackImmediate()
            FragmentNavigator().replace(activity.supportFragmentManager, R.id.level_container,
                RideLoadingFragment.newInstance(), "com.privalio.component.phoneasgps.fragment.RideLoadingFragment"
            )
        }
    }

    /**
     * Pauses tracking: each call flips isEnabled, and only the flip to true switches the tracker
     * to phone mode. The pause title is shown unless auto-pause (isActive) already set its own
     * title.
     */
    override fun onShowLoading() {
        Throttler().runThrottled {
            binding?.let { binding ->
                binding.isEnabled = !binding.isEnabled
                if (binding.isEnabled) {
                    rideController?.switchToPhoneMode()
                    if(!binding.isActive)binding.titleText.text =
                        getString(R.string.track_ride_pause_title).colorize(ContextCompat.getColor(requireContext(), R.color.brand))

                }
            }
        }
    }

    /**
     * A tracker that is explicitly inactive ignores the tap; a null tracker does not stop it. Each
     * call restarts the countdown and flips isLoading, showing the confirm title while it is true.
     */
    override fun onShowContent() {
        if (rideController?.isActive == false) {
            return
        }
        Throttler().runThrottled {
            binding?.let {
                countdownTimer?.start()
                it.isLoading = !it.isLoading
                val isCountDown = it.isLoading
                it.titleText.text = when (isCountDown) {
                    true -> getString(R.string.track_ride_confirm_title)
                    else -> getString(R.string.track_ride_tracking_title).colorize(ContextCompat.getColor(requireContext(), R.color.brand))
                }
            }
        }
    }

    /**
     * Resumes tracking: it clears the auto-pause flag and signals false on stoppedSubject when
     * location is enabled, turns phone-only mode off, then flips isEnabled. Only the flip to false
     * restarts location updates and restores the tracking title.
     */
    override fun onRetry() {
        Throttler().runThrottled {
            binding?.let { binding ->
                if (rideController?.isLocationEnabled == true) {
                    binding.isActive = false
                    rideController?.stoppedSubject?.onNext(false)
                }
                rideController?.setPhoneOnly(false)
                binding.isEnabled = !binding.isEnabled
                if (!binding.isEnabled) {
                    rideController?.startLocationUpdates()
                    binding.titleText.text = getString(R.string.track_ride_tracking_title).colorize(ContextCompat.getColor(requireContext(), R.color.brand))
                }
            }
        }
    }

    override fun handleBackPress(): Boolean = false

    /**
     * The result arrives on the ResultConsumer callback. Only an explicit false opens the
     * no-internet sheet; true or null goes through the short-ride check and finishes the ride if
     * it is long enough.
     */
    override fun onShowError() {
        ServerReachabilityTask(object : ServerReachabilityTask.ResultConsumer {
            override fun onResult(isServerReachable: Boolean?) {
                when (isServerReachable) {
                    false -> {
                        // show dialog
                        showNoInternetDialog()
                    }
                    else -> {
                        if (!showShortRideWarning()) {
                            finishRideAndShowLoading()
                        }
                    }
                }
            }
        })
    }


    /**
     * Ignores Bluetooth changes unless the ride service is running. Enabled (true) shows the
     * auto-pause title and routes through onShowLoading; false or null restores tracking through
     * onRetry. Because those methods flip isEnabled, the two branches rely on arriving in
     * alternation.
     */
    private class AutoPauseObserver(
        private val binding: FragmentRideInProgressBinding,
        private val fragment: RideTrackerFragment
    ) : Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
            if (!RideUpdateForegroundService.isRunning()) {
                return
            }
            if (t == true) {
                binding.titleText.text = fragment.getString(R.string.track_ride_auto_pause_title)
                    .colorize(ContextCompat.getColor(fragment.requireContext(), R.color.brand))
                binding.isActive = true
                fragment.onShowLoading()
            } else {
                binding.titleText.text =
                    fragment.getString(R.string.track_ride_tracking_title)
                        .colorize(ContextCompat.getColor(fragment.requireContext(), R.color.brand))
                binding.isActive = false
                fragment.onRetry()
            }
        }
    }

    private class ConfirmCountdownTimer(
        private val binding: FragmentRideInProgressBinding,
        millisInFuture: Long, countDownInterval: Long,
        private val fragment: RideTrackerFragment
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * The countdown ran out without a second tap, so the confirm state is dropped and the
         * tracking title comes back.
         */
        override fun onFinish() {
            binding.isLoading = false
            binding.titleText.text =
                fragment.getString(R.string.track_ride_tracking_title)
                    .colorize(ContextCompat.getColor(fragment.requireContext(), R.color.brand))
        }

        /**
         * The value is milliseconds remaining. The first tick at exactly 5000 shows 5; later ticks
         * show whole seconds plus one, so 3400 shows 4 and 400 shows 1.
         */
        override fun onTick(secondsLeft: Long) {
            var secondsLeftToDisplay = secondsLeft
            if (secondsLeft == 5000L) {
                secondsLeftToDisplay = 5
            } else secondsLeftToDisplay = (secondsLeft / 1000) + 1
            binding.confirmButton.text =
                String.format(fragment.getString(R.string.track_ride_confirm), secondsLeftToDisplay)
        }
    }


}
