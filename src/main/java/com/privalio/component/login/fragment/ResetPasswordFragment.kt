/*
 * Collects an email address and requests a password reset through ResetPasswordViewModel,
 * observing its error and success LiveData for the view's lifecycle. newInstance passes an
 * optional email in the "email" argument, and onCreateView pre-fills the field with it. The
 * keyboard done action runs submitResetEmail. That method validates the field, shows a loader and
 * calls the view model; a success result clears the field and swaps in EmailSentFragment, while an
 * error dismisses the loader and re-enables the submit button. checkConnectivity runs
 * submitResetEmail only when the server is reachable. The two apply*Layout methods switch the form
 * between a full-height, top-aligned layout and a wrap-content, bottom-aligned layout with
 * margins.
 */
package com.privalio.component.login.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels

import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.component.login.listener.LoginListener
import com.privalio.component.login.viewmodel.ResetPasswordViewModel
import com.privalio.ctkit.sdk.errorhandling.CTErrorProtocol
import com.privalio.ctkit.sdk.errorhandling.ErrorHandlingUtil
import com.privalio.binding.CntResetBinding
import com.privalio.util.AppUtils
import com.privalio.util.permission.ServerReachabilityTask
import com.privalio.util.validation.TextFieldValidator
import com.privalio.util.validation.ValidatorBuilder
import com.privalio.util.views.FragmentNavigator
import com.privalio.util.views.LoaderDialog
import com.privalio.util.views.RoundedOutlineProvider

import retrofit2.HttpException

class ResetPasswordFragment : BaseFragment<Any>(), LoginListener,
    TextView.OnEditorActionListener, View.OnFocusChangeListener, View.OnClickListener, View.OnTouchListener {
    private val viewModel by viewModels<ResetPasswordViewModel>()

    private var binding: CntResetBinding? = null
    private var layoutParams: LinearLayoutCompat.LayoutParams? = null
    private var outlineProvider: RoundedOutlineProvider? = null
    private var progressDialog: LoaderDialog? = null
    private var validator: TextFieldValidator? = null

    companion object {

        fun newInstance(email: String?): ResetPasswordFragment {
            val arguments = Bundle()

            arguments.putString("email", email)

            val fragment = ResetPasswordFragment()
            fragment.arguments = arguments
            return fragment
        }
    }


    private fun observeErrors() {
        // Observing with viewLifecycleOwner ties these observers to the view, so a view recreated
        // from the back stack registers fresh ones in onViewCreated.
        viewModel.getErrorEvent().observe(viewLifecycleOwner) { if (it != null) showError(it) }
    }

    private fun observeSuccess() {
        // Only a true value shows the acknowledgement; null and false are ignored.
        viewModel.getResetSuccess().observe(viewLifecycleOwner) { if (it != null && it) showEmailSentAcknowledgement() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        outlineProvider = RoundedOutlineProvider(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CntResetBinding.inflate(inflater, container, false)
        binding?.setLoginModel(this)
        setTitle(R.string.ga_user_reset)

        val email = arguments?.getString("email")

        setupToolbar()

        email?.let { binding?.emailEditText?.setText(email) }

        return binding?.root
    }

    private fun showError(throwable: Throwable) {
        AppUtils.dismissLoader(progressDialog)
        // The parse result is cast to CTErrorProtocol before the HttpException check, so the cast
        // runs for every error type.
        val constraints = ErrorHandlingUtil.parseError(throwable) as CTErrorProtocol
        // Only HTTP errors produce an alert; other failures dismiss the loader and re-enable the
        // button without a message.
        if (throwable is HttpException) {
            val alertTitle = getString(R.string.server_error_message)
            val message =
                ErrorHandlingUtil.getErrorMessage(requireContext(), constraints, "")

            BaseFragment.createAlertDialog(context, alertTitle, message)
                .setPositiveButton(android.R.string.ok) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                .show()
        }

        binding?.submitButton?.isEnabled = true
    }

    private fun submitResetEmail() {
        // On every submit, connectivity is checked first and any loader left on screen is handled
        // by the paths below.
        checkConnection()
        // The validator is built on the first submit with two rules: the field is required and must
        // be a valid email.
        validator = validator ?: TextFieldValidator(binding?.emailEditText).apply {
            configure(ValidatorBuilder().apply {
                withNotEmpty()
                withEmail()
            })
        }
        binding?.apply {
            if (validator!!.isValid()) {
                setLoading(false)
                // If there is no parent fragment, isRemoving is null, null == false is false, and
                // the request is sent without a loader.
                if (parentFragment?.isRemoving == false) {
                    progressDialog = AppUtils.showLoader(requireActivity().supportFragmentManager, getString(R.string.loader_reset))
                }
                viewModel.requestPasswordReset(emailEditText.text.toString())
            } else {
                // The invalid path sets the binding's loading flag to true and shakes the error
                // holder; the focus and touch handlers reset the flag to false.
                cntResetMainLayout.setText(getString(R.string.validation_invalid_email))
                setLoading(true)
                AppUtils.animateErrorHolder(
                    requireContext(),
                    cntResetMainLayout.container,
                    submitButton
                )
            }
        }
    }

    override fun checkConnectivity() {
        object : ServerReachabilityTask.ResultConsumer {
            override fun onResult(result: Boolean?) {
                // A null or false reachability result is treated as offline and opens the
                // no-internet notice from the host activity, if one is attached.
                if (result == true) submitResetEmail() else activity?.let { with(AppUtils) { it.openNoInternetFloatr() } }
            }
        }.let { ServerReachabilityTask(it) }
    }

    fun showEmailSentAcknowledgement() {
        // The work is wrapped in runOnUiThread so the caller's thread does not matter. The field
        // is cleared before the fragment is replaced, so the email does not stay in the field.
        requireActivity().runOnUiThread {
            binding?.emailEditText?.setText("")
            AppUtils.dismissLoader(progressDialog)
            FragmentNavigator().replaceFragment(requireActivity().supportFragmentManager, R.id.cnt_login_container, EmailSentFragment.Companion(null).newInstance(), "email_sent_acknowledgement", false)
        }
    }

    fun applyFullWidthLayout() {
        // The form fills the parent with no margins and its wrapper aligns to the top. The scroll
        // view is reset to its start so the top of the form is visible.
        layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.MATCH_PARENT
        )
        layoutParams!!.setMargins(0, 0, 0, 0)
        binding?.apply {
            formLayout.layoutParams = layoutParams
            scrollView.smoothScrollTo(0, 0)
            wrapperView.gravity = Gravity.TOP
        }
    }

    fun applyBottomLayout() {
        // The form wraps its height and is pinned to the bottom. The top and bottom margins come
        // from dimension resources, converted to whole pixels by truncation.
        layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        layoutParams!!.setMargins(
            0,
            requireActivity().resources.getDimension(R.dimen.topMarginResetPassNext).toInt(),
            0,
            requireActivity().resources.getDimension(R.dimen.bottomMarginBorderlessBold).toInt()
        )
        binding?.formLayout?.layoutParams = layoutParams
        binding?.wrapperView?.gravity = Gravity.BOTTOM
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending handler callbacks registered through AppUtils are cleared so that none run after
        // this fragment is destroyed.
        AppUtils.clearHandlerCallbacks()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            emailEditText.setOnEditorActionListener(this@ResetPasswordFragment)
            emailEditText.onFocusChangeListener = this@ResetPasswordFragment
            emailEditText.setOnTouchListener(this@ResetPasswordFragment)
            emailEditText.outlineProvider = outlineProvider
            emailEditText.clipToOutline = true
            resetLabel.container.setOnClickListener(this@ResetPasswordFragment)
            // The reset label's container is made visible, and its clicks go to onClick.
            resetLabel.container.visibility = View.VISIBLE
        }

        observeErrors()
        observeSuccess()
    }

    override fun onClick(v: View) {
        // Only a view with the backFrame id is handled; clicks from any other view are ignored.
        if (v.id == R.id.backFrame) {
            checkConnection()
            requireActivity().supportFragmentManager.popBackStackImmediate()
        }
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the done action submits and consumes the event; every other action returns false so
        // the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitResetEmail()
            return true
        }
        return false
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // The loading flag is reset only when the email field gains focus, not when it loses it.
        if (v === binding?.emailEditText && hasFocus) binding?.setLoading(
            false
        )
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        binding?.setLoading(false)
        // Returning false lets the EditText still handle the touch, so focus and cursor placement
        // work as usual.
        return false
    }
}
