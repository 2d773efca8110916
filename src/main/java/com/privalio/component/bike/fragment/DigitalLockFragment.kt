package com.privalio.component.bike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.bike.presenter.EcuLockPresenter
import com.privalio.binding.DigitalLockBinding
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.view.EcuLockView
import timber.log.Timber

/**
 * Digital (ECU) lock of the selected bike: shows whether it is locked and switches it with the
 * lock button, over BLE when connected and through the backend (EcuLockPresenter).
 */
class DigitalLockFragment : BaseFragment<Any>(), EcuLockView {

    companion object {
        @JvmStatic
        fun newInstance() = DigitalLockFragment()
    }

    private var binding: DigitalLockBinding? = null
    private val presenter = EcuLockPresenter()
    private var locked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DigitalLockBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(this)
        binding?.lockButton?.setOnClickListener {
            showLoading()
            presenter.setEcuLock(!locked)
        }
        presenter.attachView(this)
        presenter.refreshLockState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
        binding = null
    }

    override fun showBike(bike: Bike) {
        binding?.setBike(bike)
        binding?.setTitle(bike.name)
    }

    override fun showEcuLocked(locked: Boolean) {
        this.locked = locked
        binding?.setBusy(false)
        binding?.setLocked(locked)
        binding?.lockButton?.text = getString(
            if (locked) R.string.bike_dashboard_text_digital_lock_on else R.string.bike_dashboard_text_digital_lock_off
        )
    }

    override fun onError(error: Throwable) {
        Timber.e(error)
        binding?.setBusy(false)
    }

    override fun showLoading() {
        binding?.setBusy(true)
    }
}
