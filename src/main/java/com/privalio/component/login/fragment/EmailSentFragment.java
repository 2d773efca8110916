/*
 * Shows an acknowledgement screen through data binding. Two routes close it, the BackNavigable
 * onBack callback and the BackPressHandler handleBackPress; both call dismissSelf. The fragment
 * also becomes the layout's view model and the click listener of the backFrame view.
 */
package com.privalio.component.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.privalio.axa.R;
import com.privalio.base.BackPressHandler;
import com.privalio.base.BaseFragment;
import com.privalio.binding.EmailSentAcknowledgementBinding;
import com.privalio.component.login.callbacks.BackNavigable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Confirmation screen, shown without a back stack entry of its own; every back path closes it and
 * pops the activity's back stack.
 */
public final class EmailSentFragment extends BaseFragment<Object> implements BackNavigable, View.OnClickListener, BackPressHandler {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final EmailSentFragment newInstance() {
            return new EmailSentFragment();
        }
    }

    /**
     * Two steps: first the removal of this fragment is committed, allowing state loss so it still
     * runs after the state is saved; then the activity's back stack is popped. popBackStack is
     * queued rather than run at once, and it pops whichever entry is on top.
     */
    private final void dismissSelf() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        requireActivity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        requireActivity.getSupportFragmentManager().popBackStack();
    }

    @Override // com.privalio.component.login.callbacks.BackNavigable
    public void onBack() {
        dismissSelf();
    }

    @Override // com.privalio.base.BackPressHandler
    public boolean handleBackPress() {
        dismissSelf();
        // Returns true on every call, after closing the screen.
        return true;
    }

    @Override // View.OnClickListener
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        v.getId();
    }

    @Override // Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        EmailSentAcknowledgementBinding binding = EmailSentAcknowledgementBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentCntEmailSentAckn\u2026flater, container, false)");
        // The binding gets this fragment as its view model before the root view is returned.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override // Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.backFrame).setOnClickListener(this);
    }
}
