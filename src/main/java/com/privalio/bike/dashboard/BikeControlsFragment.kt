/*
 * Holds the motor switch and the digital lock row of the bike controls. poweredOn mirrors what the
 * switch shows, and every tap sends the opposite value. The value shown is refreshed from the
 * store's state model at view creation and on every presenter callback. A tap over Bluetooth
 * updates the switch at once. A tap through the backend waits for the store to report the new
 * state.
 */
package com.privalio.bike.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privalio.actions.ProgressState
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.bike.presenter.BikeStatePresenter
import com.privalio.bikes.presenter.contract.FeaturesCallback
import com.privalio.binding.FragmentBikeControlsBinding
import com.privalio.ble2.BleConnectionManager
import com.privalio.component.bike.fragment.DigitalLockFragment
import com.privalio.ctkit.sdk.data.BikeFeatures
import com.privalio.level.LevelUtil
import com.privalio.state.BikeStatus
import com.privalio.store.AppStore
import timber.log.Timber

/**
 * The bike's controls on the Bike tab (BikeDashboardFragment's bikeControlContainer): the motor
 * switch and the digital lock. A tap on the motor switches the bike on or off, over Bluetooth when
 * connected and otherwise through the backend (ProgressState, which BikeStateMiddleware turns into
 * POST bike/{id}/state and then GET state); BikeStatePresenter reports each new bike state.
 */
class BikeControlsFragment : BaseFragment<Any>(), FeaturesCallback {

    companion object {
        fun create(): BikeControlsFragment {
            return BikeControlsFragment()
        }
    }

    private var binding: FragmentBikeControlsBinding? = null
    /**
     * Attached in onViewCreated and detached in onDestroyView, so callbacks only arrive while the
     * binding exists.
     */
    private val presenter = BikeStatePresenter()
    /**
     * Local copy of the shown power state; onFeaturesStart inverts it to choose the command.
     */
    private var poweredOn = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBikeControlsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setShowDescription(true)
        binding?.setDealer(this)
        // A missing state model counts as off.
        showPower(AppStore.appStore.state.bikeStateState.stateModel?.isPoweredOn == true)
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
        binding = null
    }

    private fun showPower(on: Boolean) {
        poweredOn = on
        // Without a view nothing is redrawn, but poweredOn is still updated.
        binding?.controlsActions?.apply {
            setChecked(poweredOn)
            setLabel(getString(if (poweredOn) R.string.bike_dashboard_status_motor_on else R.string.bike_dashboard_status_motor_off))
            // The toggle is set directly as well, so the switch control and the binding's checked
            // value agree.
            toggle.isChecked = poweredOn
        }
    }

    /** The motor row: switches the bike to the other power state. */
    override fun onFeaturesStart() {
        // For example, with poweredOn false the command is on = true.
        val on = !poweredOn
        if (BleConnectionManager.state == BikeStatus.Connected) {
            BleConnectionManager.switchEngine(on)
            // The bike does not answer the write; the switch shows what was sent.
            showPower(on)
        } else {
            // Without a selected bike nothing is dispatched and the switch keeps its old value.
            AppStore.appStore.state.bikeState.selected?.let {
                AppStore.appStore.dispatch(ProgressState(it.id, on))
            }
        }
    }

    /** A new bike state: the lock flag comes with it, the power flag is read from the store. */
    override fun onFeaturesLoadingChanged(isLoading: Boolean) {
        // The footer is shown exactly while the presenter reports loading.
        binding?.setShowFooter(isLoading)
        // The store's flag replaces whatever the Bluetooth path showed; a missing state model
        // reads as off.
        showPower(AppStore.appStore.state.bikeStateState.stateModel?.isPoweredOn == true)
    }

    /**
     * Features are not used on this screen.
     */
    override fun onFeaturesLoaded(bikeFeatures: BikeFeatures) {
    }

    /** The digital lock row opens the digital lock screen. */
    override fun onFeaturesComplete() {
        activity?.let {
            LevelUtil.navigateToLevel(it, DigitalLockFragment.newInstance(), "com.privalio.DigitalLockFragment")
        }
    }

    override fun onError(o: Throwable) {
        // Errors are only logged; the switch keeps its current value.
        Timber.e(o)
    }
}
