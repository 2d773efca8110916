/*
 * Completes a bike IMEI from a partial IMEI given in the arguments, checks the combined value and
 * asks BikeActivationViewModel to activate the bike. onCreateView reads the arguments written by
 * newInstance, and onViewCreated splits the partial IMEI across two fields and starts loading the
 * bike type. openSettings registers observers for the activated bike and for errors before
 * validating, so a result ends in navigateToCustomise or in showError. The cached bikeType
 * supplies the image passed on to BikeCustomiseActivity, and imei is reset to partialImei after
 * each shown error.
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.privalio.axa.R
import com.privalio.base.BackPressHandler
import com.privalio.base.BaseFragment
import com.privalio.binding.FragmentRegisterBikeImeiNoBinding
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeType
import com.privalio.features.registration.fragments.BikeRegistrationFragment
import com.privalio.registration.states.ErrorType
import com.privalio.registration.view.DismissView
import com.privalio.registration.view.SettingsView
import com.privalio.bikeactivation.BikeActivationViewModel
import com.privalio.util.AppUtils
import com.privalio.util.ObserveOnceKt
import com.privalio.util.views.FragmentNavigator
import com.privalio.util.views.LoaderDialog
import java.util.regex.Pattern
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class ImeiEntryFragment : BaseFragment<Any>(), SettingsView, BackPressHandler, TextWatcher, DismissView {

    /**
     * Stays null until onCreateView, so every access goes through a safe call.
     */
    private var binding: FragmentRegisterBikeImeiNoBinding? = null
    private val viewModel : BikeActivationViewModel by viewModels()
    private var loadingDialog : LoaderDialog? = null
    /**
     * Working value: it starts as the partial IMEI, becomes the full 15-digit match in
     * validateImei and goes back to partialImei in showErrorDialog.
     */
    private var imei : String? = null
    /**
     * Fixed prefix from the arguments; validateImei requires the full IMEI to start with it.
     */
    private var partialImei : String? = null
    private var bikeName : String? = null
    private var bikeTypeId : Int? = null
    private var bikeType : BikeType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRegisterBikeImeiNoBinding.inflate(inflater, container, false)
        binding?.setViewModel(this)
        binding?.setLoading(BikeRegistrationFragment.isInRegistrationMode())
        arguments?.let {
            imei = it.getString(partialImeiKey)
            partialImei = imei
            // Bundle.getInt returns 0 when the key is missing, so bikeTypeId is non-null whenever
            // arguments exist, and type 0 would then be loaded.
            bikeTypeId = it.getInt(bikeTypeIdKey)
            bikeName = it.getString(nameKey)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.includeProgress.apply {
                setViewModel(this@ImeiEntryFragment)
                container.visibility = View.VISIBLE
            }
            binding.phoneInput.addTextChangedListener(this)
            binding.includeHeader.firstProgress.progress =  100
            // Splits at half the length: 8 characters put the first 4 in imeiInput and the last 4
            // in serialInput, while 7 characters give 3 and 4.
            partialImei?.let { imei ->
                val middle = imei.length / 2
                binding.imeiInput.setText(imei.substring(0, middle))
                binding.serialInput.setText(imei.substring(middle, imei.length))
            }
        }
        bikeTypeId?.let {
            viewModel.loadBikeType(it)
        }
        // observeBikeType uses viewLifecycleOwner, so it has to run here after the view exists and
        // not in onCreateView.
        observeBikeType()
        observeKeyboard()
    }

    /**
     * Enables submit only when the trimmed phone input is non-empty, so input of only spaces keeps
     * it disabled.
     */
    override fun afterTextChanged(editable: Editable) {
        binding?.submitButton?.let {
            editable.toString().trim().let { string ->
                it.isEnabled = string.isNotEmpty()
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Shows the subtitle, replaces the container's layout params with top and bottom margins read
     * from dimension resources, and pins the form to the bottom.
     */
    override fun dismiss() {
        binding?.let {
            it.includeProgress.subtitleView.visibility = View.VISIBLE
            val params =  LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
            params.setMargins(
                    0,
                    requireActivity().resources.getDimension(R.dimen.topMarginEnterFrameNoNext).toInt(),
                    0,
                    requireActivity().resources.getDimension(R.dimen.bottomMarginBorderlessBold).toInt()
            )
            it.container.layoutParams = params
            it.formLayout.gravity = Gravity.BOTTOM
        }
    }

    override fun openSettings() {
        // Observers are registered before validation so a result posted by activateBike is seen;
        // each call registers a new pair.
        observeViewModel()
        hideKeyboard()
        val value = binding?.phoneInput?.text?.toString()?.trim()
        // The entered rest is appended to the prefix: a prefix of 8 digits plus 7 typed digits
        // gives the 15 characters validateImei expects.
        val revalidatedImei: String = "$partialImei$value"
        validateImei(revalidatedImei)
    }

    override fun reload() {
        hideKeyboard()
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * Returning true consumes the back press after the back stack is popped.
     */
    override fun handleBackPress(): Boolean {
        reload()
        return true
    }

    private fun observeViewModel() {
        activity?.let {
            // Bound to the activity, not the view lifecycle, so these observers follow the
            // activity's lifecycle.
            ObserveOnceKt.observeOnce(viewModel.getActivatedBike(), it, Observer { bike ->
                bike?.let { bike : Bike ->
                    navigateToCustomise(bike)
                }
            })
            ObserveOnceKt.observeOnce(viewModel.getErrors(), it, Observer {
                it?.let {
                    showError(it)
                }
            })
        }
    }

    private fun observeBikeType() {
        ObserveOnceKt.observeOnce(viewModel.getBikeType(), viewLifecycleOwner, Observer {
            bikeType = it
        })
    }

    private fun navigateToCustomise(bike: Bike) {
        // When the bike type has images, the first one becomes the bike image; the intent below
        // sends that image as well.
        bikeType?.let { type ->
            type.images?.let { list ->
                list.firstOrNull()?.let {
                    viewModel.updateBike(bike.copy(bikeImageUrl = it))
                }
            }
        }
        // The error is cleared and the loader from validateImei is dismissed before leaving for
        // customisation.
        viewModel.clearError()
        AppUtils.dismissLoader(loadingDialog)
        val intent = Intent(requireActivity(), BikeCustomiseActivity::class.java)
        // Prefers the bike type's first image and falls back to the bike's own image URL.
        intent.putExtra("image", bikeType?.images?.firstOrNull() ?: bike.bikeImageUrl)
        intent.putExtra("inRegistration", BikeRegistrationFragment.isInRegistrationMode())
        intent.putExtra("bike_id", bike.id)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        requireActivity().startActivity(intent)
    }

    /**
     * Clears the error first; StandardError shows the IMEI message, and any other type shows the
     * generic server message.
     */
    private fun showError(error: ErrorType) {
        viewModel.clearError()
        when(error) {
            ErrorType.StandardError -> showErrorDialog(R.string.error_imei)
            else -> showErrorDialog(R.string.server_error_message)
        }
    }

    private fun showErrorDialog(errorMessage: Int) {
        AppUtils.dismissLoader(loadingDialog)
        // The error screen gets the value that was checked, then imei goes back to the prefix for
        // the next attempt.
        val fragment = ImeiErrorFragment.newInstance(imei, errorMessage)
        FragmentNavigator().showChildFragment(requireActivity().supportFragmentManager, R.id.cnt_bike_registration_container, fragment, ImeiErrorFragment.TAG, true)
        imei = partialImei
    }

    private fun validateImei(revalidatedImei: String) {
        // A full IMEI has 15 digits and must begin with the partial IMEI passed in the arguments
        val pattern: Pattern = Pattern.compile("[0-9]{15}")
        var validatedImei = revalidatedImei.trim()
        // matches() accepts only input that is exactly 15 digits; that whole value becomes imei.
        val matcher = pattern.matcher(validatedImei)
        if (matcher.matches()) {
            imei = matcher.group(0)
            // The loader appears once the format matches, even if the prefix check below fails;
            // showErrorDialog then dismisses it.
            loadingDialog = AppUtils.showLoader(requireActivity().supportFragmentManager, getString(R.string.loader_checking_imei_number))
            // With prefix "35123456", "351234567890123" passes and activation starts, while
            // "991234567890123" falls through to the error dialog.
            if (partialImei != null && imei != null && imei?.startsWith(partialImei!!)!!) {
                imei?.let {
                    viewModel.activateBike(it, bikeName.orEmpty())
                }
                // Skips the error dialog; the outcome arrives through the observers set up in
                // observeViewModel.
                return
            }
        }
        showErrorDialog(R.string.error_imei)
    }

    private fun observeKeyboard() {
        KeyboardVisibilityEvent.setEventListener(requireActivity(), this, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                // Hides the subtitle while the keyboard is open and restores the description when
                // it closes.
                binding?.includeProgress?.setSubtitle(if (isOpen) null else getString(R.string.complete_your_imei_description))
            }
        })
    }

    /**
     * The keys are mutable; newInstance and onCreateView both read them, so they must match when
     * each runs.
     */
    companion object {
        var nameKey = "name"
        var partialImeiKey = "partial_imei"
        var bikeTypeIdKey = "bike_type_id"

        fun newInstance(name: String, partialImei: String, typeId: Int) : ImeiEntryFragment {
            return ImeiEntryFragment().apply {
                arguments = Bundle()  .apply {
                    putString(nameKey, name)
                    putString(partialImeiKey, partialImei)
                    putInt(bikeTypeIdKey, typeId)
                }
            }
        }
    }
}
