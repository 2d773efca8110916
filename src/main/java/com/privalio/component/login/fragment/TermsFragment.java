/*
 * Shows the privacy agreement with a checkbox and an accept button whose background stays dimmed
 * until the box is ticked. Next proceeds only with the box ticked: it registers a single observer
 * on the view model's restart event, then asks the view model to accept the terms. A true restart
 * event finishes the activity and relaunches it with its own intent. The fragment also acts as the
 * TermsActions target for the binding, opening the disclaimer screen in the login container or
 * dispatching navigation to MainActivity through the app store.
 */
package com.privalio.component.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.privalio.actions.NavigateAction;
import com.privalio.activity.MainActivity;
import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.binding.PrivacyAgreementBinding;
import com.privalio.component.login.listener.TermsActions;
import com.privalio.component.login.viewmodel.TermsViewModel;
import com.privalio.disclaimer.view.DisclaimerFragment;
import com.privalio.level.LevelUtil;
import com.privalio.store.AppStore;
import com.privalio.util.TextFormatter;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

/**
 * A simple [Fragment] subclass.
 * Use the [TermsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
public final class TermsFragment extends BaseFragment<Object> implements TermsActions {

    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView; every use checks it for null first.
     */
    private PrivacyAgreementBinding binding;
    private final Lazy viewModel;

    public TermsFragment() {
        super();
        // Built lazily on the first getViewModel call; no factory producer is given.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TermsViewModel.class), new ViewModelStoreProducer(new FragmentProvider(this)), null);
    }

    private TermsViewModel getViewModel() {
        return (TermsViewModel) viewModel.getValue();
    }

    /**
     * Returns false when there is no binding or no checkbox, as well as when the box is unticked.
     */
    private boolean isTermsChecked() {
        boolean isChecked = false;
        if (binding != null) {
            CheckBox checkBox = binding.agreeCheckBox;
            if (checkBox != null && checkBox.isChecked()) {
                isChecked = true;
            } else {
                isChecked = false;
            }

        }
        return isChecked;
    }

    private void observeViewModel() {
        // Removing earlier observers first means repeated Next clicks leave one observer, not one
        // per click, each of which would relaunch the activity.
        getViewModel().getRestartEvent().removeObservers(getViewLifecycleOwner());
        getViewModel().getRestartEvent().observe(getViewLifecycleOwner(), (r) -> {
            // Only a true value relaunches. finish followed by startActivity with the current
            // intent restarts the screen with its original extras.
            if (r.getValue()) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                    activity.startActivity(activity.getIntent());
                }
            }
        });
    }

    @Override
    public void onTermsToggled() {
        if (binding != null) {
            CheckBox checkBox = binding.agreeCheckBox;
            checkBox.setChecked(!checkBox.isChecked());
            Button button = binding.acceptButton;
            // An alpha of 255 is fully opaque; 102 is 40 percent of 255, so the button looks
            // disabled while the box is unticked.
            button.getBackground().setAlpha(binding.agreeCheckBox.isChecked() ? 255 : 102);
        }
    }

    @Override
    public void openNextScreen() {
        // Places the disclaimer fragment under its own tag in cnt_login_container; nothing happens
        // while detached.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The fourth argument is left to its default value
            LevelUtil.Companion.navigateToLevel(activity, DisclaimerFragment.Companion.newInstance(), DisclaimerFragment.Companion.getTag(), null, R.id.cnt_login_container);
        }
    }

    @Override
    public void onNextClicked() {

        if (binding != null) {
            // With the box ticked, the agreed flag is cleared after accepting; without it, the
            // flag is set and nothing is sent to the view model.
            if (binding.agreeCheckBox.isChecked()) {
                observeViewModel();
                getViewModel().acceptTerms();
                binding.setAgreed(false);
            } else {
                binding.setAgreed(true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PrivacyAgreementBinding.inflate(inflater, container, false);
        if (binding != null) {
            return binding.getRoot();
        } else {
            return null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            binding.setViewModel(this);
            // This reads the box before saved view state is restored, so it reflects the layout's
            // initial state.
            binding.setAgreed(isTermsChecked());
            // The button starts dimmed at 102 whatever the box shows, matching the unticked look
            // from onTermsToggled.
            binding.acceptButton.getBackground().setAlpha(102);
            TextView textView = binding.linkText;
            textView.setText(
                    TextFormatter.parseColorTags(
                            getString(R.string.privacy_agreement_title),
                            ContextCompat.getColor(requireContext(), R.color.brand)
                    )
            );
            // The statement's words go on the view that opens the statement.
            binding.titleText.setText(TextFormatter.parseUnderlineTags(getString(R.string.privacy_agreement_description)));
        }
    }

    @Override
    public void navigateToMain() {
        // requireActivity throws if detached, so this expects an attached fragment.
        AppStore.getAppStore().dispatch(new NavigateAction(requireActivity(), MainActivity.class));
    }

    public static final class Companion {

        private Companion(){}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final TermsFragment newInstance() {
            // An empty bundle still makes getArguments non-null for the new fragment.
            Bundle bundle = new Bundle();
            TermsFragment fragment = new TermsFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
