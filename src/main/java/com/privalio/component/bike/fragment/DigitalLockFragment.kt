/*
 * Fragment for the bike's digital lock that relays between its data binding and EcuLockPresenter.
 * The presenter is attached and asked for the lock state when the view is created, and detached
 * when the view is destroyed. Presenter callbacks set the bike, the title and the loading flag on
 * the binding. showLoading opens the confirmation floater, whose confirm action hides it, sets the
 * loading flag and asks the presenter for the opposite of the last reported state.
 */
package com.privalio.component.bike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.base.VisibilityListener
import com.privalio.bike.presenter.EcuLockPresenter
import com.privalio.binding.DigitalLockBinding
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.level.LevelUtil
import com.privalio.util.views.FragmentNavigator
import com.privalio.view.EcuLockView
import timber.log.Timber

/**
 * Digital (ECU) lock of the selected bike: shows whether it is locked and switches it with the
 * lock button (the binding calls showLoading), after the user confirms on the action sheet, over BLE
 * when connected and through the backend (EcuLockPresenter).
 */
class DigitalLockFragment : BaseFragment<Any>(), EcuLockView, VisibilityListener {

    companion object {
        @JvmStatic
        fun newInstance() = DigitalLockFragment()
    }

    private var binding: DigitalLockBinding? = null
    private val presenter = EcuLockPresenter()
    /**
     * Last state reported through showEcuLocked. It stays false until the first report, so a
     * confirm before then requests locking.
     */
    private var locked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DigitalLockBinding.inflate(inflater, container, false)
        binding?.root?.let { LevelUtil.setupLevel(it, requireActivity()) }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(this)
        binding?.actionLayout?.setItem(this)
        presenter.attachView(this)
        presenter.refreshLockState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
        // Cleared after the presenter is detached, so any later callback reaches only null-safe
        // calls and does nothing.
        binding = null
    }

    override fun showBike(bike: Bike) {
        binding?.setBike(bike)
    }

    override fun showEcuLocked(locked: Boolean) {
        this.locked = locked
        // setLocked drives the progress bar of this binding, setTitle the lock button's label.
        binding?.setLocked(false)
        binding?.setTitle(getString(
            if (locked) R.string.bike_dashboard_text_digital_lock_on else R.string.bike_dashboard_text_digital_lock_off
        ))
    }

    override fun onError(error: Throwable) {
        Timber.e(error)
        // The stored state is kept, so confirming again requests the same switch.
        binding?.setLocked(false)
    }

    /** The lock button: asks for confirmation on the action sheet. */
    override fun showLoading() {
        FragmentNavigator().showFloater(context, binding?.actionLayout?.cardView)
    }

    /** The action sheet's "Lock bike" button (its primary button): switches the lock. */
    override fun onShow() {
        FragmentNavigator().hideFloater(context, binding?.actionLayout?.cardView)
        binding?.setLocked(true)
        // Example: after showEcuLocked(true), confirming calls setEcuLock(false).
        presenter.setEcuLock(!locked)
    }

    /** The action sheet's "Cancel" button. */
    override fun onHide() {
        FragmentNavigator().hideFloater(context, binding?.actionLayout?.cardView)
    }
}
