/*
 * Shows a sliding info card whose title, description, primary action and close text come from its
 * arguments, and reports the user's choice to a shared DiagnosisCallbacks listener. The Factory
 * builds the fragment with an arguments Bundle that onViewCreated reads back under the same keys.
 * bindListener stores the listener in a static field that every instance shares. Button taps reach
 * showFaq and showErrors through the layout's listener binding, and both pick a route by comparing
 * button texts with known string resources. Closing, continuing, the back key and a tap outside
 * the card all end in dismissSlide, which removes each InfoDialogFragment from the activity's
 * fragment manager with a slide-down animation.
 */
package com.privalio.troubleshooting.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.transition.Slide;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privalio.axa.R;
import com.privalio.base.BackPressHandler;
import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentInfoDialogBinding;
import com.privalio.util.AppUtils;
import com.privalio.filter.mapping.BikeMapFragment;
import com.privalio.component.bike.fragment.DigitalLockFragment;
import com.privalio.troubleshooting.view.DiagnosisCallbacks;
import com.privalio.troubleshooting.view.HelpView;
import com.privalio.level.LevelUtil;
import com.privalio.util.views.FragmentNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InfoDialogFragment extends BaseFragment<Object> implements HelpView, BackPressHandler {
    /**
     * Static, so the one listener set by Factory.bindListener serves every instance and stays
     * until it is replaced; every call on it is null-checked.
     */
    private static DiagnosisCallbacks listener;
    public static final Factory Companion = new Factory(null);

    /**
     * Set in onCreateView; every use checks it for null first.
     */
    private FragmentInfoDialogBinding binding;

    /**
     * Close path: asks the listener for the diagnosis summary first, then slides the dialog away.
     */
    private final void onCloseAction() {
        DiagnosisCallbacks diagnosisCallbacks = listener;
        if (diagnosisCallbacks != null) {
            diagnosisCallbacks.showDiagnosisSummary();
        }
        dismissSlide();
    }

    /**
     * Continue path: passes true to signal that the diagnosis may start, then slides the dialog
     * away.
     */
    private final void onContinueAction() {
        DiagnosisCallbacks diagnosisCallbacks = listener;
        if (diagnosisCallbacks != null) {
            diagnosisCallbacks.diagnosisCanStart(true);
        }
        dismissSlide();
    }

    private final void dismissSlide() {
        // With no attached activity nothing is removed.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            // Every InfoDialogFragment in the activity's manager is removed, not only this one, so
            // stacked dialogs all close at once.
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment instanceof InfoDialogFragment) {
                    FragmentInfoDialogBinding fragmentInfoDialogBinding = binding;
                    ViewGroup viewGroup;
                    if (!(fragmentInfoDialogBinding == null || (viewGroup = fragmentInfoDialogBinding.background) == null)) {
                        // Swaps this instance's background to the transparent drawable before the
                        // card slides out.
                        viewGroup.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.transparent_background));
                    }
                    fragment.setExitTransition(new Slide());
                    FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
                    beginTransaction.setCustomAnimations(R.anim.slide_down, 0);
                    beginTransaction.remove(fragment);
                    // commitAllowingStateLoss lets the removal go through even after the activity
                    // state has been saved, where a plain commit would throw.
                    beginTransaction.commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public boolean handleBackPress() {
        // Back dismisses first and then asks for the summary, the reverse order of onCloseAction;
        // returning true marks the back press as consumed.
        dismissSlide();
        DiagnosisCallbacks diagnosisCallbacks = listener;
        if (diagnosisCallbacks != null) {
            diagnosisCallbacks.showDiagnosisSummary();
        }
        return true;
    }

    @Override
    public void showFaq() {
        String actionText;
        FragmentInfoDialogBinding fragmentInfoDialogBinding = binding;
        if (fragmentInfoDialogBinding != null) {
            actionText = fragmentInfoDialogBinding.getActionText();
        } else {
            actionText = null;
        }
        // The primary action is routed by its displayed text. Either dealer label opens the bike
        // map level, the continue label starts the diagnosis, and any other text, including null,
        // opens the FAQ.
        if (Intrinsics.areEqual(actionText, getString(R.string.ts_btn_contact_dealer)) || Intrinsics.areEqual(actionText, getString(R.string.ts_btn_find_dealer))) {
            LevelUtil.Companion companion = LevelUtil.Companion;
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // Navigation is requested first; onCloseAction then notifies the listener and
            // dismisses the dialog.
            companion.navigateToLevel(requireActivity, BikeMapFragment.Companion.newInstance(true, true), "com.privalio.component.history.fragment", 2, R.id.level_container);
            onCloseAction();
        } else if (Intrinsics.areEqual(actionText, getString(R.string.ts_floatr_ecu_btn_continue))) {
            onContinueAction();
        } else {
            FragmentActivity it = getActivity();
            if (it != null) {
                AppUtils appUtils = AppUtils.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                appUtils.openFaq(it, R.id.level_container, 1);
            }
        }
    }

    @Override
    public void showErrors() {
        String secondaryText;
        FragmentInfoDialogBinding fragmentInfoDialogBinding = binding;
        if (fragmentInfoDialogBinding != null) {
            secondaryText = fragmentInfoDialogBinding.getSecondaryActionText();
        } else {
            secondaryText = null;
        }
        // Case-sensitive match (ignoreCase false); a null secondary text never matches and falls
        // through to closing.
        if (StringsKt.equals(secondaryText, getString(R.string.ts_floatr_ecu_btn_goto_lock), false)) {
            LevelUtil.Companion companion = LevelUtil.Companion;
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            companion.navigateToLevel(requireActivity, DigitalLockFragment.Companion.newInstance(), "com.privalio.DigitalLockFragment", null, R.id.level_container);
            // Going to the lock screen leaves the dialog in place and does not call the listener.
            return;
        }
        onCloseAction();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Keeps the binding for later use; the root is returned unattached for the fragment
        // manager to add.
        FragmentInfoDialogBinding inflate = FragmentInfoDialogBinding.inflate(inflater, container, false);
        this.binding = inflate;
        return inflate != null ? inflate.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentInfoDialogBinding fragmentInfoDialogBinding = binding;
        if (fragmentInfoDialogBinding != null) {
            Bundle arguments = getArguments();
            String closeText = null;
            // Each text is read under the key written by Factory.newInstance; a missing key or a
            // missing Bundle yields null.
            fragmentInfoDialogBinding.setTitle(arguments != null ? arguments.getString("title_text") : null);
            Bundle descriptionArguments = getArguments();
            fragmentInfoDialogBinding.setDescription(descriptionArguments != null ? descriptionArguments.getString("description_text") : null);
            Bundle actionArguments = getArguments();
            fragmentInfoDialogBinding.setActionText(actionArguments != null ? actionArguments.getString("action_text") : null);
            Bundle closeArguments = getArguments();
            if (closeArguments != null) {
                closeText = closeArguments.getString("close_text");
            }
            fragmentInfoDialogBinding.setCloseText(closeText);
            // The background consumes every touch, see createTouchListener.
            fragmentInfoDialogBinding.background.setOnTouchListener(createTouchListener());
            // The layout calls back into showFaq and showErrors through this HelpView.
            fragmentInfoDialogBinding.setListener(this);
            FragmentNavigator navigator = new FragmentNavigator();
            // The card animates in only after its texts are bound.
            navigator.animateIn(requireContext(), fragmentInfoDialogBinding.card);
        }
    }

    // Closes the dialog when a tap is released outside the card
    private final View.OnTouchListener createTouchListener() {
        return new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // performClick keeps the touch handling visible to accessibility services.
                    view.performClick();
                    Rect rect = new Rect(0, 0, 0, 0);
                    FragmentInfoDialogBinding binding = InfoDialogFragment.this.binding;
                    if (binding != null) {
                        // getHitRect fills the card's bounds in its parent's coordinates, which
                        // are then tested against the touch point on the background view.
                        binding.card.getHitRect(rect);
                        if (!rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                            InfoDialogFragment.this.onCloseAction();
                        }
                    }
                }
                // Returning true consumes every event, so touches never reach views behind the
                // background.
                return true;
            }
        };
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        // Bits in mask mark the parameters that fall back to null
        public static InfoDialogFragment newInstanceWithDefaults(Factory factory, String title, String descriptionText, String actionText, String closeText, int mask, Object marker) {
            // Example: mask 5 (bits 1 and 4) clears title and actionText and keeps closeText; mask
            // 4, as TroubleshootingFragment passes it, clears only actionText.
            if ((mask & 1) != 0) {
                title = null;
            }
            if ((mask & 4) != 0) {
                actionText = null;
            }
            if ((mask & 8) != 0) {
                closeText = null;
            }
            return factory.newInstance(title, descriptionText, actionText, closeText);
        }

        public final InfoDialogFragment newInstance(String title, String descriptionText, String actionText, String closeText) {
            // descriptionText must be non-null or the Kotlin check throws; the other texts may be
            // null and are stored that way.
            Intrinsics.checkNotNullParameter(descriptionText, "descriptionText");
            InfoDialogFragment fragment = new InfoDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("description_text", descriptionText);
            bundle.putString("action_text", actionText);
            bundle.putString("close_text", closeText);
            bundle.putString("title_text", title);
            fragment.setArguments(bundle);
            return fragment;
        }

        public final void bindListener(DiagnosisCallbacks diagnosisCallbacks) {
            // Replaces the listener for all instances, current and future.
            InfoDialogFragment.listener = diagnosisCallbacks;
        }
    }
}
