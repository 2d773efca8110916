/*
 * Collects a bike activation code typed by the user and hands it to a BikeRegistrationPresenter,
 * which reports back through the RegistrationView callbacks. The presenter is created in onCreate
 * and attached in onViewCreated before it loads the bike type, so its callbacks always find a
 * view. Typing enables the submit button through the TextWatcher methods, and showProgress opens a
 * loader and submits the trimmed code together with bikeTypeId. The result callbacks close that
 * loader and then mark the code as accepted, reset the input, show an error alert, or open
 * BikeCustomiseActivity. Back presses clear and refocus a filled-in input before they ever leave
 * the screen.
 */
package com.privalio.bikeregistration.imei

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.privalio.axa.R
import com.privalio.base.BackPressHandler
import com.privalio.base.BaseFragment
import com.privalio.binding.FragmentRegisterBikeActivationCodeBinding
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeType
import com.privalio.ctkit.sdk.data.User
import com.privalio.registration.errors.TranslatableApiError
import com.privalio.features.registration.fragments.BikeRegistrationFragment
import com.privalio.registration.presenter.BikeRegistrationPresenter
import com.privalio.registration.view.DismissView
import com.privalio.registration.view.RegistrationView
import com.privalio.util.AppUtils
import com.privalio.util.views.LoaderDialog
import com.privalio.util.views.RoundedOutlineProvider

class ActivationCodeFragment  : BaseFragment<Any>(), RegistrationView, BackPressHandler,
    TextWatcher, DismissView{

    companion object {
        /**
         * Puts both values in the arguments bundle so they survive recreation, but onCreate reads
         * back only bike_type_id.
         */
        fun newInstance(name: String, bikeTypeId: Int): ActivationCodeFragment {
            val activationCodeFragment = ActivationCodeFragment()
            val args = Bundle()
            args.putInt("bike_type_id", bikeTypeId)
            args.putString("name_bike_registration", name)
            activationCodeFragment.arguments = args
            return activationCodeFragment
        }
    }

    private var binding: FragmentRegisterBikeActivationCodeBinding? = null
    private var presenter: BikeRegistrationPresenter? = null
    private var loadingDialog: LoaderDialog? = null
    private var outlineProvider: RoundedOutlineProvider? = null
    /**
     * Stays 1 only when the fragment has no arguments; if arguments exist without the key,
     * Bundle.getInt gives 0 instead.
     */
    private var bikeTypeId: Int = 1

    /**
     * Moves the caret after the last character, so for "AB12" setSelection(4) lets the user keep
     * typing at the end.
     */
    private fun focusInputAtEnd() {
        binding?.let {
            it.codeEditText.requestFocus()
            it.codeEditText.setSelection(it.codeEditText.length())
            showKeyboard(it.codeEditText)
        }
    }

    /**
     * The trim predicate drops leading and trailing characters at or below a space, control
     * characters included, so "  AB12\n" is shown as "AB12".
     */
    private fun showTrimmedActivationCode() {
        binding?.let {
            it.titleText.text = it.codeEditText.text.toString().trim { it <= ' ' }
            it.titleText.visibility = View.VISIBLE
            it.setActivated(true)
        }
    }

    private fun resetInputState() {
        binding?.setActivated(false)
        focusInputAtEnd()
    }


    /**
     * The UI update goes through runOnUiThread, so it runs on the main thread whichever thread the
     * presenter calls from.
     */
    override fun showRegistered() {
        AppUtils.dismissLoader(loadingDialog)
        requireActivity().runOnUiThread {
            showTrimmedActivationCode()
        }
    }

    override fun showUnregistered() {
        AppUtils.dismissLoader(loadingDialog)
        resetInputState()
    }

    override fun showBikeDetails(bike: Bike, type: BikeType?) {
        // The first type image is saved on a copy of the bike; the inner bike shadows the
        // parameter, so the extras below still read the original bike.
        type?.images?.firstOrNull()?.let {
            val bike = bike.copy(bikeImageUrl = it)
            presenter?.saveBike(bike)
        }
        AppUtils.dismissLoader(loadingDialog)
        val intent = Intent(requireActivity(), BikeCustomiseActivity::class.java)
        // Prefers the type's first image and falls back to the bike's stored URL, so the image
        // extra matches what was just saved.
        intent.putExtra("image", type?.images?.firstOrNull() ?: bike.bikeImageUrl)
        intent.putExtra("inRegistration", BikeRegistrationFragment.isInRegistrationMode())
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("bike_id", bike.id)
        requireActivity().startActivity(intent)
        // The new activity is started with CLEAR_TOP and the host activity is finished, so back
        // does not return to this screen.
        requireActivity().finish()
    }

    override fun handleBackPress(): Boolean {
        onNavigateBack()
        // Always consumes the back press, so the host never applies its default back handling.
        return true
    }

    override fun reload() = onNavigateBack()

    /**
     * With text present the first back only resets the input; a second back with an empty field
     * pops the back stack. Without a binding only the loader is dismissed.
     */
    fun onNavigateBack() {
        AppUtils.dismissLoader(loadingDialog)
        binding?.let {
            if (it.codeEditText.text?.isNotEmpty() == true) {
                resetInputState()
            } else {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        binding?.let {
            it.submitButton?.apply {
                // A blank entry such as "   " trims to empty and keeps submit disabled.
                isEnabled = editable.toString().trim { it <= ' ' }.isNotEmpty()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = BikeRegistrationPresenter()
        outlineProvider = RoundedOutlineProvider(requireContext())
        arguments?.let {
            bikeTypeId = it.getInt("bike_type_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRegisterBikeActivationCodeBinding.inflate(inflater, container, false)
        binding?.apply {
            setRegistrationView(this@ActivationCodeFragment)
            setActivated(false)
            // Next stays disabled until a code is typed (afterTextChanged).
            submitButton.isEnabled = false
            // The loading flag of the layout mirrors the registration mode.
            setLoading(BikeRegistrationFragment.isInRegistrationMode())
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.attachView(this)
        presenter?.loadBikeType(bikeTypeId)
        binding?.apply {
            textFrame.setText(getString(R.string.error_activation))
            theftInfo.apply {
                setViewModel(this@ActivationCodeFragment)
                setMessage(getString(R.string.btn_go_back))
                container.visibility = View.VISIBLE
            }
            codeEditText.addTextChangedListener(this@ActivationCodeFragment)
            // The first step indicator is drawn full at 100.
            progressBars.firstProgress.progress = 100
            // The rounded outline only takes effect because clipToOutline is also set.
            codeEditText.outlineProvider = outlineProvider
            codeEditText.clipToOutline = true
        }
    }

    override fun showProgress() {
        // Any earlier loader is closed first, so at most one stays open; no new one is shown while
        // the activity is finishing, but the code is still submitted.
        AppUtils.dismissLoader(loadingDialog)
        if (!requireActivity().isFinishing) {
            loadingDialog = AppUtils.showLoader(
                    requireActivity().supportFragmentManager,
                    getString(R.string.loader_checking_activation_code)
            )
        }
        presenter?.submitActivationCode(bikeTypeId, binding?.codeEditText?.text.toString().trim { it <= ' ' })
    }

    override fun showAccount() {
        AppUtils.dismissLoader(loadingDialog)
        // Replaces the content of the registration container.
        AppUtils
            .replaceFragment(requireActivity(), R.id.cnt_bike_registration_container)
    }

    override fun showUser(user: User) {
    }

    override fun showBikeCard(e: TranslatableApiError) {
        AppUtils.dismissLoader(loadingDialog)
        requireActivity().runOnUiThread {
            // The alert uses the error's description as its message under a generic server error
            // title.
            BaseFragment.createAlertDialog(this.context, getString(R.string.server_error_message), e.description)
                    .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()
        }
    }

    /**
     * Reveals the help button, subtitle and text blocks, then pins the content to the bottom of
     * the layout. The button layout gets full width and its top and bottom margins from dimension
     * resources.
     */
    override fun dismiss() {
        binding?.apply {
            helpButton.visibility = View.VISIBLE
            theftInfo.subtitleView.visibility = View.VISIBLE
            textPair.root.visibility = View.VISIBLE
            textFrame.root.visibility = View.VISIBLE
            val params = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            val margin = requireActivity().resources.getDimension(R.dimen.topMarginEnterActivationCodeNext).toInt()
            params.setMargins(0,
                margin,
                0, requireActivity().resources.getDimension(R.dimen.bottomMarginBorderlessBold).toInt())
            buttonLayout.layoutParams = params
            contentLayout.gravity = Gravity.BOTTOM
        }

    }
}
