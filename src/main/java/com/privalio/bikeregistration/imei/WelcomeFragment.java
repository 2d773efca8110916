/*
 * Welcome step shown in the bike registration container: it binds itself as the layout's viewModel
 * and renders the welcome title, with brand-coloured tags, in the description text. Its ListView
 * callbacks decide the next move. An error sends the user to MainActivity by dispatching an action
 * on the app-wide rekotlin store, and an empty result opens the registration form. The factory
 * gives every instance an empty argument bundle.
 */
package com.privalio.bikeregistration.imei;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.privalio.activity.MainActivity;
import com.privalio.axa.R;
import com.privalio.base.BackPressHandler;
import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentBikeRegistrationBinding;
import com.privalio.util.TextFormatter;
import com.privalio.registration.view.ListView;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.NavigateAction;
import com.privalio.util.views.FragmentNavigator;

import org.rekotlin.Store;

public final class WelcomeFragment extends BaseFragment<Object> implements ListView, BackPressHandler {

    /**
     * Shared factory; WelcomeFactory's constructor is private, so outside callers use this field.
     */
    public static final WelcomeFactory factory = new WelcomeFactory();
    private FragmentBikeRegistrationBinding binding;

    @Override
    public boolean handleBackPress() {
        // Returns false on every call, whatever the fragment's state.
        return false;
    }

    @Override
    public void showError() {
        // Navigation goes through a NavigateAction dispatched on the app store, carrying the
        // current activity and the MainActivity class; requireActivity() throws if the fragment is
        // detached.
        Store<AppState> store = AppStore.getAppStore();
        FragmentActivity requireActivity = requireActivity();
        store.dispatch(new NavigateAction(requireActivity, MainActivity.class));
    }

    @Override
    public void showEmpty() {
        // The form is created with true, the same value BikeRegistrationFragment passes to the
        // form when its FROM_LOADER argument is true.
        RegistrationFormFragment formFragment = RegistrationFormFragment.factory.newInstance(true);

        FragmentNavigator fragmentNavigator = new FragmentNavigator();
        FragmentActivity requireActivity = requireActivity();
        // Uses the activity's support fragment manager, not a child manager, with the same
        // container id and tag that BikeRegistrationFragment uses in its child manager.
        FragmentManager supportFragmentManager = requireActivity.getSupportFragmentManager();
        // addToBackStack keeps its default (false)
        fragmentNavigator.addFragment(supportFragmentManager, R.id.cnt_bike_registration_container, formFragment, "bike_frame_no_dashboard");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBikeRegistrationBinding inflate = FragmentBikeRegistrationBinding.inflate(inflater, container, false);
        this.binding = inflate;
        return inflate != null ? inflate.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentBikeRegistrationBinding bikeRegistrationBinding7 = this.binding;
        if (bikeRegistrationBinding7 != null) {
            // Binds the fragment as the layout's viewModel variable before the description text is
            // set.
            bikeRegistrationBinding7.setViewModel(this);
        }
        FragmentBikeRegistrationBinding bikeRegistrationBinding72 = this.binding;
        if (bikeRegistrationBinding72 != null) {
            TextView textView = bikeRegistrationBinding72.descriptionText;
            // The generated field is null-checked, so a layout without descriptionText leaves the
            // text unset.
            if (textView != null) {
                String string = getString(R.string.welcome_aboard_title);
                textView.setText(TextFormatter.parseColorTags(string, ContextCompat.getColor(requireContext(), R.color.brand)));
            }
        }
    }

    public final static class WelcomeFactory {
        private WelcomeFactory() {
        }

        public final WelcomeFragment newInstance() {
            Bundle bundle = new Bundle();
            // An empty bundle is attached so getArguments() returns non-null, though no keys are
            // read from it.
            WelcomeFragment fragment = new WelcomeFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
