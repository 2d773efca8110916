/*
 * Builds an IMEI error screen once, in onCreateView. The trimmed wrong input is cut into three
 * five-character parts, the error text comes from a resource id in the arguments, and three other
 * views get random example numbers. Tapping the frame layout, onError and the back handler all
 * hide the keyboard and pop the back stack. onSuccess instead asks AppUtils to replace the
 * registration container.
 */
package com.privalio.bikeregistration.imei

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privalio.axa.R
import com.privalio.base.BackPressHandler
import com.privalio.base.BaseFragment
import com.privalio.binding.FragmentImeiErrorBinding
import com.privalio.component.bikeregister.view.SuccessErrorHandler
import com.privalio.util.AppUtils

/**
 * Fragment that shows the wrongly entered IMEI split into parts, together with an error message.
 */
class ImeiErrorFragment : BaseFragment<Any>(), BackPressHandler, SuccessErrorHandler {

    private var binding: FragmentImeiErrorBinding? = null

    companion object {
        val TAG = "imeiErrorFragment"

        /**
         * errorMessageRes must be a valid string resource id, because onCreateView passes it to
         * getString.
         */
        fun newInstance(wrongInput: String?, errorMessageRes: Int): ImeiErrorFragment {
            val imeiErrorFragment = ImeiErrorFragment()
            val args = Bundle()
            args.putString("wrongInput", wrongInput)
            args.putInt("errorMessageRes", errorMessageRes)
            imeiErrorFragment.arguments = args
            return imeiErrorFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentImeiErrorBinding.inflate(inflater, container, false)
        binding?.setImeiModel(this)
        binding?.setVisible(com.privalio.features.registration.fragments.BikeRegistrationFragment.isInRegistrationMode())
        binding?.frameLayout?.setOnClickListener {
            handleBackPress()
        }
        // A missing input leaves the three part views unchanged.
        arguments?.getString("wrongInput")?.trim()?.let { showImeiParts(it) }
        // getInt gives 0 for a missing key, so newInstance must always set this argument.
        arguments?.getInt("errorMessageRes")?.let {
            binding?.textFrame?.setText(getString(it))
        }
        // Random numbers shown as examples
        binding?.firstTextView?.text = (Math.random() * 99999.9).toInt().toString()
        binding?.secondTextView?.text = (Math.random() * 99999.9).toInt().toString()
        binding?.thirdTextView?.text = (Math.random() * 99999.9).toInt().toString()
        return binding?.root
    }

    // Returns an empty string when the start lies beyond the text and cuts the end to the text length
    private fun String.substringSafe(startIndex: Int, endIndex: Int): String {
        // For "12345678", the three calls give "12345", "678" and "". Starts past the end return
        // empty instead of throwing.
        return if (startIndex > length - 1) {
            ""
        } else {
            substring(startIndex, if (endIndex > length) length else endIndex)
        }
    }

    /**
     * Only the first 15 characters are shown; anything longer is dropped.
     */
    private fun showImeiParts(data: String) {

        binding?.fourthTextView?.text = data.substringSafe(0, 5)
        binding?.fifthTextView?.text = data.substringSafe(5, 10)
        binding?.sixthTextView?.text = data.substringSafe(10, 15)
    }

    override fun onSuccess() {

        hideKeyboard()
        AppUtils.instance.replaceFragment(requireActivity(), R.id.cnt_bike_registration_container)
    }

    override fun onError() {

        handleBackPress()
    }

    override fun handleBackPress(): Boolean {

        hideKeyboard()
        requireActivity().supportFragmentManager.popBackStack()
        // Returning true reports that the back press was handled here.
        return true
    }
}
