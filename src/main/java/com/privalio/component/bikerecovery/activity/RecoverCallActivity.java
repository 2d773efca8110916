/*
 * Recovery call screen whose TheftCasePresenter is bound in onStart, detached in onDestroy, and
 * reports through the TheftCaseCallback methods. showTheftCase picks the uninsured or normal
 * recovery case and fills the title and message, showMessage dials a number, showLoading shows an
 * error dialog, and hideLoading moves on to RecoverHelpActivity with the presenter's bike id. The
 * layout starts in the data-not-sent case until a theft case arrives.
 */
package com.privalio.component.bikerecovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.privalio.axa.R;
import com.privalio.base.BaseActivity;
import com.privalio.binding.LayoutRecoverCallBinding;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.RecoveryPartner;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.recovery.contracts.TheftCaseCallback;
import com.privalio.theft.presenter.TheftCasePresenter;
import com.privalio.recovery.support.RecoveryCallCase;
import com.privalio.util.AppUtils;

import java.util.Arrays;

public final class RecoverCallActivity extends BaseActivity implements TheftCaseCallback {

    private LayoutRecoverCallBinding binding;
    private TheftCasePresenter presenter;

    @Override
    public void showLoading() {
        // Shows a dialog titled with the server error message; the OK button has no listener, so
        // it only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.getString(R.string.server_error_message));
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    @Override
    public void hideLoading() {
        TheftCasePresenter presenter = this.presenter;
        if (presenter != null) {
            Bike bike = presenter.getBike();
            // Without a presenter or a bike nothing happens and the screen stays open.
            if (bike != null) {
                int bikeId = bike.getId();
                Intent intent = new Intent(this, RecoverHelpActivity.class);
                intent.putExtra(RecoverHelpActivity.Companion.getBikeIdKey(), bikeId);
                this.startActivity(intent);
                this.finish();
                this.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
            }
        }
    }

    @Override
    public void showMessage(String number) {
        if (number != null) {
            AppUtils.INSTANCE.dialNumber(this, number);
        }
    }

    @Override
    public void onBackPressed() {
        this.closeWithSlide();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (LayoutRecoverCallBinding) DataBindingUtil.setContentView(this, R.layout.layout_recover_call);
        LayoutRecoverCallBinding binding = this.binding;
        if (binding != null) {
            // Initial state shown before the presenter has delivered a theft case.
            binding.setRecoveryCase(RecoveryCallCase.CASE_DATA_NOT_SENT);
        }

        // Created here but only bound to this activity in onStart.
        this.presenter = new TheftCasePresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TheftCasePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LayoutRecoverCallBinding binding = this.binding;
        if (binding != null) {
            // Callback and view are set on every start, so coming back from the background rebinds
            // them.
            binding.setCallback(this);
        }

        TheftCasePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.bindView(this);
        }
    }

    public void closeWithSlide() {
        this.finish();
        // 0 gives the screen revealed underneath no enter animation.
        this.overridePendingTransition(0, R.anim.slide_down);
    }

    @Override
    public void showTheftCase(TheftCase theftCase, String bikeName) {
        LayoutRecoverCallBinding binding = this.binding;
        if (binding != null) {
            binding.setTheftCase(theftCase);
        }

        String partnerName = null;
        RecoveryCallCase state;
        String title;
        String message;
        // Only an explicit false counts as uninsured: a null theft case or a null insured flag
        // takes the normal case. For example, getBikeInsured returning null gives
        // Boolean.FALSE.equals(null), which is false, so CASE_NORMAL is used.
        if (Boolean.FALSE.equals(theftCase != null ? theftCase.getBikeInsured() : null)) {
            state = RecoveryCallCase.CASE_UNINSURED;
            String titleFormat = this.getString(state.getTitleRes());
            // The uninsured title is a format string filled with the bike name; copyOf with length
            // 1 keeps the same single argument.
            title = String.format(titleFormat, Arrays.copyOf(new Object[]{bikeName}, 1));
            message = this.getString(state.getMessageRes());
        } else {
            state = RecoveryCallCase.CASE_NORMAL;
            title = this.getString(state.getTitleRes());
            String messageFormat = this.getString(state.getMessageRes());
            Object[] formatArgs = new Object[1];
            if (theftCase != null) {
                RecoveryPartner partner = theftCase.getPartner();
                if (partner != null) {
                    partnerName = partner.getName();
                }
            }
            // Stays null when the theft case or its partner is missing, and is passed to the
            // format as null.
            formatArgs[0] = partnerName;
            message = String.format(messageFormat, Arrays.copyOf(formatArgs, 1));
        }

        LayoutRecoverCallBinding currentBinding = this.binding;
        if (currentBinding != null) {
            currentBinding.setRecoveryCase(state);
            TextView titleView = currentBinding.titleText;
            titleView.setText(title);
            TextView messageView = currentBinding.messageText;
            messageView.setText(message);
        }

    }
}
