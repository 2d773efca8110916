/*
 * Shows the frame number the user entered along with the frame-number error text. As a SyncView
 * bound into its layout, startSync has AppUtils replace the registration container, and stopSync
 * pops back to the previous screen. The title, enabled state and texts are set once, across
 * onCreateView and onViewCreated.
 */
package com.privalio.bikeregistration.imei

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.binding.FrameSearchWarningBinding
import com.privalio.registration.view.SyncView
import com.privalio.util.AppUtils

/**
 * Fragment that shows the frame number the user entered when it was not accepted.
 */
class WrongFrameNoFragment : BaseFragment<Any>(), SyncView {

    private var binding: FrameSearchWarningBinding? = null

    companion object {
        /**
         * The input is stored under "wrongInput" and read back in onViewCreated.
         */
        fun newInstance(wrongInput: String): WrongFrameNoFragment {

            val wrongFrameNoFragment = WrongFrameNoFragment()
            val args = Bundle()
            args.putString("wrongInput", wrongInput)
            wrongFrameNoFragment.arguments = args
            return wrongFrameNoFragment
        }
    }

    override fun startSync() {

        AppUtils.instance.replaceFragment(requireActivity(), R.id.cnt_bike_registration_container)
    }

    override fun stopSync() {

        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FrameSearchWarningBinding.inflate(inflater, container, false)
        // The layout gets this fragment as its sync view.
        binding?.setSyncView(this)
        binding?.setEnabled(com.privalio.features.registration.fragments.BikeRegistrationFragment.isInRegistrationMode())
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Shows null text if the argument is missing.
        binding?.secondText?.text = arguments?.getString("wrongInput")
        binding?.textFrame?.setText(getString(R.string.error_frame_no))
        // The title is the first two characters of the app's full name, which must be at least two
        // characters long.
        binding?.setTitle(getString(R.string.app_full_name).substring(0, 2))
    }
}
