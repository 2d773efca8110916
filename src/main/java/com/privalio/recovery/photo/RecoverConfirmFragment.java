/*
 * Shows the recovery partner for a case type and turns the confirmation checkbox into a
 * submit-or-retry decision. newInstance stores the callback in a static field and passes the case
 * type as an argument. onCreate builds the presenter from that argument, and onCreateView inflates
 * the binding and then attaches the presenter to this view.
 */
package com.privalio.recovery.photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentRecoverDataConfirmBinding;
import com.privalio.ctkit.sdk.data.RecoveryPartner;
import com.privalio.recovery.contracts.RecoveryPartnerCallback;
import com.privalio.recovery.contracts.TheftReportCallback;
import com.privalio.theft.presenter.RecoveryPartnerPresenter;

public class RecoverConfirmFragment extends BaseFragment implements RecoveryPartnerCallback {

    /**
     * Static, so newInstance overwrites it and every instance reports to the most recently
     * supplied callback.
     */
    private static TheftReportCallback listener;

    private RecoveryPartnerPresenter presenter;

    private FragmentRecoverDataConfirmBinding binding;

    /**
     * The case type is stored under RecoverUserDataFragment's argument key, so both fragments read
     * it the same way.
     */
    public static RecoverConfirmFragment newInstance(int caseType, TheftReportCallback mListener){
        listener = mListener;
        final Bundle bundle = new Bundle();
        bundle.putInt(RecoverUserDataFragment.getArgumentKey(), caseType);
        final RecoverConfirmFragment fragment = new RecoverConfirmFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showRecoveryPartner(RecoveryPartner partner){
        // Writes to the binding, which exists only between onCreateView and onDestroyView.
        binding.setRecoveryPartner(partner);
    }

    /**
     * Checked calls onSubmitSucceeded and unchecked calls onRetry, both through the static
     * listener.
     */
    @Override
    public void showSearching() {
        // Continue only when the user ticked the confirmation box
        if(binding.checkBox.isChecked())
            listener.onSubmitSucceeded();
        else
            listener.onRetry();
    }

    @Override
    public void hideSearching() {
        // Inverts the checkbox, so checked becomes unchecked and unchecked becomes checked.
        binding.checkBox.setChecked(!binding.checkBox.isChecked());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created only when arguments exist, as newInstance supplies them;
        // onCreateView relies on it being set.
        if (getArguments() != null) {
            final int caseType = getArguments().getInt(RecoverUserDataFragment.getArgumentKey());
            presenter = new RecoveryPartnerPresenter(caseType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding =FragmentRecoverDataConfirmBinding.inflate(inflater, container, false);
        // Gives the layout this fragment as its recovery step, so layout expressions can call its
        // methods.
        binding.setRecoveryStep(this);

        // Attached after inflation because the presenter's callbacks write to the binding.
        presenter.attachView(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, callbacks that touch the binding would find it null.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
