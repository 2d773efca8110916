/*
 * Checks a frame number and then continues the registration flow. onViewCreated attaches a fresh
 * RegistrationPresenter, reads the frame number, partial IMEI and bike type from the arguments,
 * shows a loader and then starts the frame check. updateBike and addBike save the bike with the
 * type's first image, if there is one, then move on. updateBike opens the Bluetooth permission
 * step, and addBike opens the customise screen. The three error callbacks share showErrorDialog,
 * which closes the loader and leaves the screen when the dialog is cancelled.
 */
package com.privalio.bikeregistration.imei

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.binding.FragmentRegisterFrameOnlyBinding
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity
import com.privalio.component.bikeregister.presenter.RegistrationPresenter
import com.privalio.registration.states.RegistrationStep
import com.privalio.registration.view.BikeListView
import com.privalio.registration.view.ReloadableView
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeType
import com.privalio.registration.errors.TranslatableApiError
import com.privalio.util.AppUtils
import com.privalio.util.views.LoaderDialog

/**
 * Fragment that checks the entered frame number and continues the bike registration.
 */
class BikeRegistrationFragment : BaseFragment<Any>(), BikeListView, ReloadableView {

    /**
     * Set in onCreateView. Every use goes through a safe call, so with no view these steps do
     * nothing.
     */
    private var binding: FragmentRegisterFrameOnlyBinding? = null
    /**
     * Created and attached in onViewCreated. Calls made before that are skipped by the safe calls.
     */
    private var presenter: RegistrationPresenter? = null
    private var frameNumber: String? = null
    private var partialImei: String? = null
    private var bikeTypeId: Int? = null
    /**
     * Shown in onViewCreated. It is dismissed by updateBike or addBike, or through AppUtils in
     * showErrorDialog.
     */
    private var progressDialog: LoaderDialog? = null

    companion object {
        /**
         * The keys written here must match the ones read in onViewCreated. partialImei may be
         * null.
         */
        fun newInstance(frameNumber: String, partialImei: String?, bikeTypeId: Int): BikeRegistrationFragment {
            val fragment = BikeRegistrationFragment()
            val bundle = Bundle()
            bundle.putInt("bike_type_id", bikeTypeId)
            bundle.putString("name_bike_registration", frameNumber)
            bundle.putString("partial_imei_bike_registration", partialImei)

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRegisterFrameOnlyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = RegistrationPresenter().apply {
            attachView(this@BikeRegistrationFragment)
        }
        // If there are no arguments, all three fields stay null and are passed to the check as
        // null.
        arguments?.let {
            frameNumber = it.getString("name_bike_registration")
            partialImei = it.getString("partial_imei_bike_registration")
            // Bundle.getInt returns 0 when the key is missing, so after this line bikeTypeId is 0
            // rather than null.
            bikeTypeId = it.getInt("bike_type_id")
        }
        binding?.let {
            // The loading state follows the registration-mode flag of the features-package
            // BikeRegistrationFragment.
            it.setLoading(com.privalio.features.registration.fragments.BikeRegistrationFragment.isInRegistrationMode())
            // Filling the first progress bar to 100 marks the first step as done.
            it.progressBars.firstProgress.progress = 100
            it.theftInfo.container.visibility = View.GONE
            it.theftInfo.setViewModel(this)
            it.theftInfo.setMessage(getString(R.string.btn_go_back))
            // The loader is shown before the check starts, so every outcome handler has a dialog
            // to close.
            progressDialog = AppUtils.instance.showLoader(requireActivity().supportFragmentManager, getString(R.string.loader_checking_frame_number))
        }
        // This runs last, once the presenter has its view and the arguments are in the fields.
        presenter?.checkFrameNumber(bikeTypeId, partialImei, frameNumber)
    }

    /*The header's Go back returns to the frame number form*/
    override fun reload() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun showList() {

        // Uses the generic server title with the frame-number error text.
        showErrorDialog(getString(R.string.server_error_message), getString(R.string.error_frame_no))
    }

    override fun showEmptyMessage() {

        // The same server message serves as both title and body.
        showErrorDialog(getString(R.string.server_error_message), getString(R.string.server_error_message))
    }

    /*Update bike in the bike list and continue registration*/
    override fun updateBike(bike: Bike, type: BikeType?) {
        // The bike is saved only when the type has at least one image, using that image as
        // bikeImageUrl. Without an image, nothing is saved but the flow still continues.
        type?.images?.firstOrNull()?.let {
            val bikeDetail = bike.copy(bikeImageUrl = it)
            presenter?.saveBike(bikeDetail)
        }
        progressDialog?.dismiss()
        // Adding to the back stack lets Back return here. If the fragment is detached, activity is
        // null and nothing happens.
        activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.cnt_bike_registration_container,
            BluetoothPermissionFragment.newInstance(RegistrationStep.Permission, true))?.addToBackStack("com.privalio.component.bikeregister.fragment.BluetoothPermissionFragment")?.commit()
    }

    /*Add new bike in the bike list and continue registration*/
    override fun addBike(bike: Bike, type: BikeType?) {
        type?.images?.firstOrNull()?.let {
            val bikeDetail = bike.copy(bikeImageUrl = it)
            presenter?.saveBike(bikeDetail)
        }
        progressDialog?.dismiss()
        // The customise activity starts only when the third progress bar's animation calls back.
        binding?.progressBars?.thirdProgress?.animateProgress {
            Intent(requireActivity(), BikeCustomiseActivity::class.java).apply {
                // Falls back to the bike's own image URL when the type has no image.
                putExtra("image", type?.images?.firstOrNull() ?: bike.bikeImageUrl)
                putExtra("inRegistration", com.privalio.features.registration.fragments.BikeRegistrationFragment.isInRegistrationMode())
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // bike.id lets the customise screen identify which bike to work on.
                putExtra("bike_id", bike.id)
                requireActivity().startActivity(this)
            }
        }
    }

    override fun showListBikeCard(e: TranslatableApiError) {

        // The API error's description becomes the dialog body.
        showErrorDialog(getString(R.string.server_error_message), e.description)
    }

    /*Common method to show errors dialog*/
    private fun showErrorDialog(title: String, message: String) {

        // The loader is closed first so it does not stay over the error dialog.
        AppUtils.instance.dismissLoader(progressDialog)
        BaseFragment.buildAlertDialog(context, title, message)
            .setPositiveButton(android.R.string.ok, CancelClickListener)
            .setOnCancelListener {
                // Runs for any cancel: the OK button (through CancelClickListener), Back or a
                // touch outside. Each of these leaves this screen.
                requireActivity().supportFragmentManager.popBackStack()
            }.show()
    }

    /*Cancels the error dialog when its OK button is clicked*/
    private object CancelClickListener : DialogInterface.OnClickListener {
        /**
         * Calling cancel() rather than dismiss() makes the dialog's cancel listener run, so OK
         * also pops the back stack. The object keeps no state, so one instance is shared.
         */
        override fun onClick(dialog: DialogInterface, id: Int) {
            dialog.cancel()
        }
    }
}
