/*
 * Shows a message card with a title, a subtitle and one button, and runs a caller-supplied action
 * after the user confirms. Factory.newInstance puts both strings into the arguments and keeps the
 * callback in a field, and onViewCreated reads the strings back into the binding. A click sets
 * confirmed, pops the back stack and registers a back-stack listener. That listener runs the
 * callback once the pop has taken effect.
 */
package com.privalio.component.history.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.privalio.base.BaseFragment;
import com.privalio.binding.LayoutMicroFloatrBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionMessageFragment extends BaseFragment<Object> {
    public static final Factory FACTORY = new Factory();
    private LayoutMicroFloatrBinding binding;
    /**
     * Set only by Factory.newInstance and not kept in the arguments. When it is null, a
     * confirmation just closes the card.
     */
    private Function0<Unit> callback;
    /**
     * Guards the back-stack listener. It is true from the click until the first back-stack change
     * after it, so each confirmation runs the callback once even though the listener stays
     * registered.
     */
    private boolean confirmed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutMicroFloatrBinding binding = LayoutMicroFloatrBinding.inflate(inflater, container, false);
        this.binding = binding;
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutMicroFloatrBinding binding = this.binding;
        if (binding != null) {
            Bundle arguments = getArguments();
            String text = "";
            String buttonText;
            // A missing arguments bundle and a missing key both fall back to an empty string. The
            // button text fills the binding's subtitle, and TEXT_TAG below fills the title.
            if (arguments == null || (buttonText = arguments.getString("TEXT_BUTTON_TAG")) == null) {
                buttonText = "";
            }
            binding.setSubtitle(buttonText);
            Bundle arguments1 = getArguments();
            if (arguments1 != null) {
                String argumentText = arguments1.getString("TEXT_TAG");
                if (argumentText != null) {
                    text = argumentText;
                }
            }
            binding.setTitle(text);
            binding.button.setOnClickListener(clickedView -> {
                // Set before the pop so that the listener, which is added just after, sees it on
                // the back-stack change that the enqueued pop causes.
                confirmed = true;
                FragmentActivity activity = requireActivity();
                activity.getSupportFragmentManager().popBackStack();
                FragmentActivity activity1 = requireActivity();
                // The callback runs once the back stack has changed after the pop
                activity1.getSupportFragmentManager().addOnBackStackChangedListener(() -> {
                    if (confirmed) {
                        // Cleared before the callback runs, so a later back-stack change does not
                        // run the same confirmation again.
                        confirmed = false;
                        Function0<Unit> action = callback;
                        if (action != null) {
                            action.invoke();
                        }
                    }
                });
            });
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public final ActionMessageFragment newInstance(String text, String buttonText, Function0<Unit> callback) {
            ActionMessageFragment fragment = new ActionMessageFragment();
            fragment.callback = callback;
            Bundle bundle = new Bundle();
            bundle.putString("TEXT_TAG", text);
            bundle.putString("TEXT_BUTTON_TAG", buttonText);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
