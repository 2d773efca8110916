/*
 * Screen for the bike connection step: it inflates a binding, attaches a BikeSearchPresenter, and
 * fills the title, status text and Lottie animation with brand colouring. The presenter reports
 * back through the BikeStatusView methods, and each of them either moves the activity on through
 * BikeSearchNavigator, finishes it, or restarts the search. The from_bike_dashboard argument is
 * read once in onViewCreated into fromBikeDashboard. That flag decides the cancel label and which
 * way showLoadingState goes, and it is passed to the navigator calls that take it. A fragment
 * created without the factory reads the flag as false.
 */
package com.privalio.bikeregistration.imei;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.model.KeyPath;
import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.binding.BluetoothConnectBinding;
import com.privalio.util.TextFormatter;
import com.privalio.features.registration.navigation.BikeSearchNavigator;
import com.privalio.registration.presenter.BikeSearchPresenter;
import com.privalio.registration.view.BikeStatusView;

public final class BikeSearchFragment extends BaseFragment<Object> implements BikeStatusView {

    /**
     * Single shared factory; BikeSearchFactory's constructor is private, so callers outside this
     * file go through this field.
     */
    public static final BikeSearchFactory factory = new BikeSearchFactory();
    /**
     * Set in onCreateView and read in onViewCreated, where the null check covers the case where
     * inflation produced no binding.
     */
    private BluetoothConnectBinding binding;
    /**
     * Created and attached in onViewCreated and detached in onDestroy; it is null before the view
     * exists, which is why onDestroy and showStatusError check it.
     */
    private BikeSearchPresenter searchPresenter;
    /**
     * Copy of the from_bike_dashboard argument; it stays false until onViewCreated runs, and also
     * when no arguments were set.
     */
    private boolean fromBikeDashboard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BluetoothConnectBinding inflate = BluetoothConnectBinding.inflate(inflater, container, false);
        this.binding = inflate;
        return inflate != null ? inflate.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A local copy lets the null check and the call see the same reference; the presenter is
        // still null if the view was never created.
        BikeSearchPresenter bikeSearchPresenter = this.searchPresenter;
        if (bikeSearchPresenter != null) {
            bikeSearchPresenter.detach();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh presenter is built and attached each time the view is created, so it can call
        // back into this fragment's BikeStatusView methods.
        BikeSearchPresenter bikeSearchPresenter = new BikeSearchPresenter();
        this.searchPresenter = bikeSearchPresenter;
        if (bikeSearchPresenter != null) {
            bikeSearchPresenter.attach(this);
        }
        BluetoothConnectBinding bluetoothConnectBinding = this.binding;
        if (bluetoothConnectBinding != null) {
            boolean z = false;
            // Missing arguments leave z false, the same result as a fragment created with
            // newInstance(false).
            Bundle arguments = getArguments();
            if (arguments != null) {
                z = arguments.getBoolean("from_bike_dashboard");
            }
            this.fromBikeDashboard = z;
            // When opened from the dashboard, the cancel button is relabelled with the
            // detail-changes text instead of the layout default.
            if (z) {
                Button button = bluetoothConnectBinding.cancelButton;
                button.setText(getString(R.string.cancel_detail_changes));
            }
            // Hands the fragment to the layout as its device variable, then sets the status
            // message string.
            bluetoothConnectBinding.setDevice(this);
            bluetoothConnectBinding.setStatusMessage(getString(R.string.onb_body_connect_to_your_bike));
            TextView textView = bluetoothConnectBinding.headerInclude.titleView;
            String string = getString(R.string.onb_title_connect_to_your_bike);
            // Colour tags in the title string are rendered in the brand colour, resolved against
            // the current context.
            textView.setText(TextFormatter.parseColorTags(string, ContextCompat.getColor(requireContext(), R.color.brand)));
            LottieAnimationView lottieAnimationView = bluetoothConnectBinding.animationView;
            // The "**" wildcard makes the colour change reach every layer nested under "signal
            // outlines", not just that layer itself.
            TextFormatter.changeAnimationColor(lottieAnimationView, new KeyPath("signal outlines", "**"), ContextCompat.getColor(requireContext(), R.color.brand));
            lottieAnimationView.setAnimation(R.raw.start_searching);
        }
    }

    @Override
    public void showLoadingState() {
        // When opened from the dashboard, this callback only closes the hosting activity;
        // otherwise registration is skipped through the navigator. getActivity() is null once the
        // fragment is detached, so in that case neither path does anything.
        if (this.fromBikeDashboard) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            BikeSearchNavigator.INSTANCE.skipRegistration(activity2);
        }
    }

    @Override
    public void showStatus(Boolean result) {
        // Only Boolean.TRUE continues to the search; false and null both fall through to Bluetooth
        // setup. For example, showStatus(null) ends in showBluetoothSetup(activity,
        // fromBikeDashboard).
        if (Boolean.TRUE.equals(result)) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // mask 2 leaves the second argument at its default
                BikeSearchNavigator.startSearchDefaults(BikeSearchNavigator.INSTANCE, activity, this.fromBikeDashboard, false, 2, null);
                return;
            }
            return;
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            BikeSearchNavigator.INSTANCE.showBluetoothSetup(activity2, this.fromBikeDashboard);
        }
    }

    @Override
    public void showStatusError() {
        BikeSearchPresenter bikeSearchPresenter = this.searchPresenter;
        if (bikeSearchPresenter != null) {
            // An error status restarts the search on the same presenter instead of navigating
            // away; requireContext() throws IllegalStateException if the fragment is not attached.
            Context requireContext = requireContext();
            bikeSearchPresenter.startSearch(requireContext);
        }
    }

    /**
     * Nested factory with a private constructor, reached through the static factory field.
     */
    public final static class BikeSearchFactory {
        private BikeSearchFactory() {
        }

        public final BikeSearchFragment newInstance(boolean fromBikeDashboard) {
            BikeSearchFragment fragment = new BikeSearchFragment();
            Bundle bundle = new Bundle();
            // The key must match the one read in onViewCreated, or the flag reads as false there.
            bundle.putBoolean("from_bike_dashboard", fromBikeDashboard);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
