/*
 * Shows a dialog that the user cannot cancel, with a spinner next to a message. newInstance puts
 * the message in the fragment arguments, so the message survives when the fragment is recreated.
 * onCreateView builds the layout in code and reads the message back from those arguments. dismiss
 * is overridden so it acts only while the fragment has a manager, and it dismisses with state loss
 * allowed.
 */
package com.privalio.util.views;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Modal progress dialog with a spinner and a message, shown while a request runs. It cannot be
 * cancelled by the user; the caller dismisses it (AppUtils.dismissLoader).
 */
public class LoaderDialog extends DialogFragment {

    /**
     * Bundle key shared by newInstance, which writes the message, and onCreateView, which reads
     * it.
     */
    private static final String ARG_MESSAGE = "message";

    public static LoaderDialog newInstance(String message) {
        LoaderDialog dialog = new LoaderDialog();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_MESSAGE, message);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and touches outside the dialog do not close it, so only a call to dismiss
        // can.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 24 dp converted to pixels: at density 2.0 this is 48 px, and the int cast drops any
        // fraction.
        int padding = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        ProgressBar progressBar = new ProgressBar(inflater.getContext());
        layout.addView(progressBar);

        TextView messageView = new TextView(inflater.getContext());
        messageView.setPadding(padding, 0, 0, 0);
        Bundle arguments = getArguments();
        // An instance not made through newInstance has no arguments, so its text is null and the
        // TextView shows nothing.
        messageView.setText(arguments != null ? arguments.getString(ARG_MESSAGE) : null);
        layout.addView(messageView);
        return layout;
    }

    /**
     * Dismissing a loader that was never shown or is already gone does nothing.
     */
    @Override
    public void dismiss() {
        // getFragmentManager is null when the fragment is not attached. dismissAllowingStateLoss
        // still commits after the activity has saved its state, where a plain dismiss would throw.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
