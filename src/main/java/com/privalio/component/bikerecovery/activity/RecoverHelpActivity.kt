/*
 * Shows a bike's theft case and lets the user enter or change its police case number, which is
 * sent through RecoverHelpPresenter. onCreate builds the binding, the presenter and a loading
 * dialog. onStart binds this activity as state, attaches it to the presenter as the TheftCaseView
 * and installs the input listeners. The presenter then calls back into showTheftDetails,
 * showEmpty, onOpen or onClose. The binding is shared by all of these and set to null in
 * onDestroy, so every use of it is a null-safe call.
 */
package com.privalio.component.bikerecovery.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.privalio.activity.DashboardActivity
import com.privalio.axa.R
import com.privalio.base.BaseActivity
import com.privalio.ctkit.sdk.data.TheftCase
import com.privalio.customviews.CustomEditText
import com.privalio.binding.LayoutRecoverHelpBinding
import com.privalio.util.ActivityHelper
import com.privalio.util.AppUtils
import com.privalio.theft.presenter.RecoverHelpPresenter
import com.privalio.recovery.contracts.TheftCaseView
import com.privalio.util.views.LoaderDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class RecoverHelpActivity : BaseActivity(), TheftCaseView, CustomEditText.OnKeyPreImeListener {

    private var binding: LayoutRecoverHelpBinding? = null
    private var presenter: RecoverHelpPresenter? = null
    private var progressDialog: LoaderDialog? = null
    private var theftCase: TheftCase? = null

    companion object {
        val label = "A@GCp[#1"

        /** Extra key under which the recovery call screen passes the bike id. */
        val bikeIdKey = "bikeId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkConnection()
        binding = DataBindingUtil.setContentView(this, R.layout.layout_recover_help)
        presenter = RecoverHelpPresenter()
        // Only showTheftDetails dismisses this loader; showEmpty hides just the inline progress
        // bar and leaves the loader up.
        progressDialog = AppUtils.showLoader(supportFragmentManager, getString(R.string.loader_loading))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        presenter?.detach()
    }

    override fun onStart() {
        super.onStart()
        binding?.setState(this)
        binding?.input?.setKeyPreImeListener(this)
        presenter?.attachView(this)
        // Both the IME send action and IME_NULL, which comes from the enter key, submit. Returning
        // false still lets the default editor handling run after the submit.
        binding?.input?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_NULL) submitPoliceId()
            return@setOnEditorActionListener false
        }
        // Gaining focus opens the keyboard and clears the hint. Losing focus shows the hint only
        // if the field is empty, because the flag passed to updateHint is true only then.
        binding?.input?.setOnFocusChangeListener { view, hasFocus -> (view as CustomEditText).let { editText -> if (hasFocus) ActivityHelper.showKeyboard(this, editText); updateHint(editText, !hasFocus && editText.text?.isEmpty() == true) } }
    }

    override fun showEmpty() {
        binding?.progress?.visibility = View.GONE
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.server_error_message))
        builder.setPositiveButton(android.R.string.ok, null)
        builder.show()
    }

    override fun showTheftDetails(bundle: TheftCase?) {
        AppUtils.dismissLoader(progressDialog)
        theftCase = bundle
        binding?.apply {
            setTheftCase(bundle)
            input.alpha = 1.0F
            subtitle.alpha = 1.0F
            // Hint flag examples: a null bundle gives true. A case whose policeCaseNumber is null
            // also gives true, through the elvis fallback. A case with "" gives true. A case with
            // "123" gives false and clears the hint.
            updateHint(input, bundle?.let { theftCase?.policeCaseNumber?.isEmpty() } ?: true)
        }
    }

    override fun onOpen() {
        // Observable.just captures the binding as it is now; 500 ms later ProgressHider hides its
        // progress bar on the main thread. The subscription is kept in disposables.
        disposables?.add(Observable.just(binding).delay(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(ProgressHider))
    }

    override fun onClose() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.server_error_message))
        // The dashboard is opened only after the error dialog is dismissed, whether by OK or
        // otherwise. CLEAR_TOP together with finish removes this screen.
        builder.setOnDismissListener {
            val intent = Intent(this, DashboardActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
        builder.setPositiveButton(android.R.string.ok, null)
        builder.show()
    }

    override fun onRefresh() {
        onBackPressed()
    }

    override fun onDelete() {
        theftCase?.partner?.phoneNumber?.let {
            AppUtils.dialNumber(this, it)
        }
    }

    override fun onKeyPreImeEvent(keyCode: Int, event: KeyEvent) {
        // This listener receives the back key before the IME consumes it, so closing the keyboard
        // with back also submits the number.
        if (KeyEvent.KEYCODE_BACK == event.keyCode) submitPoliceId()
    }

    private fun submitPoliceId() {
        binding?.apply {
            input.clearFocus()
            ActivityHelper.hideKeyboard(this@RecoverHelpActivity)
            // Nothing to send when the entered number equals the stored one
            if (input.text.toString() == theftCase?.policeCaseNumber && (theftCase?.policeCaseNumber?.isEmpty() == true || input.text.toString().isNotEmpty())) return@apply
            progress.visibility = View.VISIBLE
            presenter?.reportToPolice(input.text.toString())
        }
    }

    override fun onBackPressed() {
        // onRefresh also reaches this path, so both leave with the slide-down animation.
        finish()
        overridePendingTransition(R.anim.no_change, R.anim.slide_down)
    }

    /**
     * Despite its name, the parameter means "show the hint": true sets the fill_police_id text and
     * false sets an empty hint.
     */
    private fun updateHint(editText: CustomEditText, hasFocus: Boolean) {
        if (hasFocus) {
            editText.setHint(R.string.fill_police_id)
        } else {
            editText.hint = ""
        }
    }
}
