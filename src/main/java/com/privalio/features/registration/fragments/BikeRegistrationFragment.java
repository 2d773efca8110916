/*
 * Host fragment for bike registration. In onCreate it reads the FROM_LOADER and inRegistration
 * arguments, then starts a RegistrationPresenter with this fragment as its ProgressView. It then
 * fills its child container with either the welcome step or the registration form. Progress values
 * from setProgressVisible are kept in registrationMode and forwarded to the form fragment. The
 * inRegistration flag lives in a static field, so isInRegistrationMode and the factory's
 * isRegistering report the value from whichever instance ran onCreate last.
 */
package com.privalio.features.registration.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.bikeregistration.imei.RegistrationFormFragment;
import com.privalio.bikeregistration.imei.WelcomeFragment;
import com.privalio.registration.presenter.RegistrationPresenter;
import com.privalio.registration.view.ProgressView;
import com.privalio.util.views.FragmentNavigator;

public final class BikeRegistrationFragment extends BaseFragment<Object> implements ProgressView {

    /**
     * Static, not per instance: each onCreate overwrites it, and it keeps its value after the
     * fragment is gone.
     */
    private static boolean inRegistration;
    public static final BikeRegistrationFactory factory = new BikeRegistrationFactory();
    /**
     * Created in every onCreate, even in the loader case where the welcome step is shown instead;
     * in that case it only receives registration mode updates.
     */
    private RegistrationFormFragment frameFragment;
    /**
     * Last value passed to setProgressVisible; false until then.
     */
    private boolean registrationMode;

    public final static boolean isInRegistrationMode() {
        return inRegistration;
    }

    @Override
    public void setProgressVisible(boolean value) {
        // Stored before forwarding, so a value passed while frameFragment is still null is not
        // lost.
        registrationMode = value;
        RegistrationFormFragment registrationFormFragment = frameFragment;
        if (registrationFormFragment != null) {
            registrationFormFragment.setRegistrationMode(value);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        boolean handleOverviewRegistration = false;
        super.onCreate(savedInstanceState);
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            handleOverviewRegistration = arguments2.getBoolean("FROM_LOADER", false);
        }
        boolean fromLoader = handleOverviewRegistration;
        Bundle arguments3 = getArguments();
        // A missing bundle or key counts as false, just as for FROM_LOADER above.
        inRegistration = arguments3 != null ? arguments3.getBoolean("inRegistration", false) : false;
        RegistrationPresenter registrationPresenter = new RegistrationPresenter();
        registrationPresenter.attachView(this);
        // The presenter is started before frameFragment exists, so any progress value it reports
        // at this point only lands in registrationMode and is applied further down.
        registrationPresenter.start();
        this.frameFragment = RegistrationFormFragment.factory.newInstance(fromLoader);

        FragmentNavigator navigator = new FragmentNavigator();
        RegistrationFormFragment frameFragment = this.frameFragment;
        if (frameFragment != null) {
            // From the loader, the welcome step is added to the container; otherwise the form goes
            // in through replaceFragment under the same tag.
            if (fromLoader) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                // addToBackStack is left at its default (false)
                navigator.addFragment(childFragmentManager, R.id.cnt_bike_registration_container, WelcomeFragment.factory.newInstance(), "bike_frame_no_dashboard");
            } else {
                FragmentManager childFragmentManager2 = getChildFragmentManager();
                navigator.replaceFragment(childFragmentManager2, R.id.cnt_bike_registration_container, frameFragment, "bike_frame_no_dashboard");
            }
            // Hands over any mode that setProgressVisible has stored so far.
            frameFragment.setRegistrationMode(this.registrationMode);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_bike_registration, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeView();
    }

    public final static class BikeRegistrationFactory {
        private BikeRegistrationFactory() {
        }

        /**
         * Reads the static flag, so no fragment instance is needed.
         */
        public final boolean isRegistering() {
            return BikeRegistrationFragment.isInRegistrationMode();
        }

        public final BikeRegistrationFragment newInstance(boolean fromLoader, boolean inRegistration) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("FROM_LOADER", fromLoader);
            bundle.putBoolean("inRegistration", inRegistration);
            BikeRegistrationFragment fragment = new BikeRegistrationFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Each set bit in defaults resets one argument to false before delegating: bit 1 clears
         * fromLoader and bit 2 clears inRegistration. For example, defaults 3 with (true, true)
         * gives newInstance(false, false), and defaults 2 with (true, true) gives
         * newInstance(true, false).
         */
        public static BikeRegistrationFragment newInstanceDefaults(BikeRegistrationFactory bikeRegistrationFactory, boolean fromLoader, boolean inRegistration, int defaults, Object marker) {
            if ((defaults & 1) != 0) {
                fromLoader = false;
            }
            if ((defaults & 2) != 0) {
                inRegistration = false;
            }
            return bikeRegistrationFactory.newInstance(fromLoader, inRegistration);
        }
    }
}
