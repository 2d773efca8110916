/*
 * Shows a theft case and lets the user enter its police case number, which is sent to
 * TheftCasePresenter.reportToPolice. The presenter is attached in onViewCreated and fills the
 * screen through showTheftCase and showBike. The number is saved when the field loses focus with
 * non-blank text, or when the back key reaches the field before the keyboard. Focus changes switch
 * the field between a bold-italic hint and regular text styling. A global layout listener stores
 * the root layout's measured height in mainHeight.
 */
package com.privalio.batterystats

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.binding.FragmentTheftCaseBinding
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.TheftCase
import com.privalio.customviews.CustomEditText
import com.privalio.util.notifier.BleStatusNotifier
import com.privalio.level.LevelUtil
import com.privalio.bike.presenter.TheftCasePresenter
import com.privalio.view.TheftCaseView
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import timber.log.Timber

class PoliceCaseFragment : BaseFragment<Any>(), TheftCaseView, CustomEditText.OnKeyPreImeListener {

    companion object Factory {
        fun create(): PoliceCaseFragment = PoliceCaseFragment()
    }

    private var binding: FragmentTheftCaseBinding? = null
    private var presenter: TheftCasePresenter? = null
    private var theftCase: TheftCase? = null

    /**
     * Stays 0 until the first layout pass, then tracks the root layout's height on every pass.
     */
    private var mainHeight: Int = 0

    override fun hideKeyboard() {
        activity?.let {
            UIUtil.hideKeyboard(it)
        }
        binding?.descriptionEdit?.clearFocus()
    }

    private fun styleText(text: CustomEditText) {
        text.typeface = ResourcesCompat.getFont(requireContext(), R.font.regular)
        text.setTextColor(ContextCompat.getColor(requireContext(), R.color.paragraphCenter3TextColor))
    }

    /**
     * Both the focus listener and the pre-IME key listener on the field are this fragment's, so
     * either path can save.
     */
    private fun attachFocusListener() {
        binding?.descriptionEdit?.let {
            it.onFocusChangeListener = FocusChangeListener(it)
            it.setKeyPreImeListener(this)
        }
    }

    /**
     * With focus, the field shows the police-ID hint in bold italic; without it, the hint is
     * cleared and regular styling restored.
     */
    private fun updateHint(text: CustomEditText, hasFocus: Boolean) {
        if (hasFocus) {
            text.setHint(R.string.fill_police_id)
            text.typeface = ResourcesCompat.getFont(requireContext(), R.font.bold_italic)
            text.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.policeIdEditText))
        } else {
            text.hint = ""
            styleText(text)
        }
    }

    /**
     * Nothing is sent when the binding or text is null; unlike the focus path, a blank text is not
     * filtered here.
     */
    private fun saveInput() {
        val caseNumber = binding?.descriptionEdit?.text
        caseNumber?.let { presenter?.reportToPolice(it.toString()) }
    }

    /**
     * An existing case number is copied into the field, and the partner logo loads into the
     * toolbar badge only when both badge and logo exist.
     */
    override fun showTheftCase(theftCase: TheftCase?) {
        this.theftCase = theftCase
        binding?.setTheftCase(theftCase)
        theftCase?.policeCaseNumber?.let {
            binding?.descriptionEdit?.setText(it)
        }
        this.binding?.toolbarInclude?.badge?.let {
            this.theftCase?.partner?.logo?.let { logo ->
                Glide
                    .with(this)
                    .load(logo)
                    .into(it)
            }
        }
    }

    override fun showBike(bike: Bike) {
        this.binding?.setBike(bike)
    }

    /**
     * The back key that closes the keyboard is caught here, so the number is saved and the field
     * restyled even if focus does not change.
     */
    override fun onKeyPreImeEvent(keyCode: Int, event: KeyEvent) {
        if (KeyEvent.KEYCODE_BACK == event.keyCode) {
            saveInput()
            binding?.descriptionEdit?.let { styleText(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = TheftCasePresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTheftCaseBinding.inflate(inflater, container, false)
        binding?.root?.let {
            LevelUtil.setupLevel(it, requireActivity())
        }
        return binding?.root
    }

    /**
     * The presenter is detached before super runs, and the binding is released last.
     */
    override fun onDestroyView() {
        presenter?.detach()
        super.onDestroyView()
        binding = null
    }

    override fun onError(it: Throwable) {
        Timber.d(it)
        BleStatusNotifier.notifyError(requireContext(), it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.setViewModel(this)
            it.root
                .viewTreeObserver
                .addOnGlobalLayoutListener(MainHeightListener(it))
        }
        // Attached after the view model is set; the focus listener follows once the binding is
        // ready.
        presenter?.attach(this)
        attachFocusListener()
    }

    private inner class MainHeightListener(
        private val viewBinding: FragmentTheftCaseBinding
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            mainHeight = viewBinding.rootLayout.measuredHeight
        }
    }

    private inner class FocusChangeListener(
        private val editText: CustomEditText
    ) : View.OnFocusChangeListener {
        /**
         * Only losing focus acts: it hides the keyboard, then a blank field gets its hint back and
         * any other text is saved and restyled.
         */
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (!hasFocus) {
                hideKeyboard()
                // Save only when there is a valid input
                if (editText.text.isNullOrBlank()) {
                    updateHint(editText, true)
                } else {
                    saveInput()
                    styleText(editText)
                }
            }
        }
    }
}
