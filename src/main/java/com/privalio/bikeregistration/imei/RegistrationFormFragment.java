/*
 * Handles the frame number step. The Next action trims the input, shows a loader and hands the
 * number to UnregisteredBikePresenter.lookup. The presenter answers through the
 * RegistrationCallback methods onBikeFound or onBikeNotFound, which dismiss the loader and put the
 * next screen in the registration container. Layout actions reach the fragment through
 * PermissionView: requestPermission is Next and reload goes back.
 */
package com.privalio.bikeregistration.imei;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentRegisterBikeFrameNoBinding;
import com.privalio.ctkit.sdk.data.UnregisteredBike;
import com.privalio.registration.enums.RegistrationFlow;
import com.privalio.registration.presenter.UnregisteredBikePresenter;
import com.privalio.registration.view.PermissionView;
import com.privalio.registration.view.RegistrationCallback;
import com.privalio.util.AppUtils;
import com.privalio.util.views.LoaderDialog;

/**
 * Frame number form of the bike registration: looks the entered number up (GET bike/search) and
 * continues with the registration flow of the bike type found (IMEI, activation code or frame
 * number only), or shows the wrong frame number screen.
 */
public final class RegistrationFormFragment extends BaseFragment<Object> implements PermissionView, RegistrationCallback {
    /**
     * RegistrationFormFactory's constructor is private, so this field is its only instance and
     * fragments are made through factory.newInstance.
     */
    public static final RegistrationFormFactory factory = new RegistrationFormFactory();

    private FragmentRegisterBikeFrameNoBinding binding;
    private UnregisteredBikePresenter presenter;
    private LoaderDialog loader;
    private boolean registrationMode;

    public static final class RegistrationFormFactory {
        private RegistrationFormFactory() {
        }

        public final RegistrationFormFragment newInstance(boolean fromLoader) {
            RegistrationFormFragment fragment = new RegistrationFormFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_loader", fromLoader);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Shows or hides the registration progress; kept for a view made later.
     */
    public final void setRegistrationMode(boolean value) {
        this.registrationMode = value;
        if (binding != null) {
            binding.setLoading(value);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its callback, so lookup answers land in onBikeFound
        // or onBikeNotFound.
        presenter = new UnregisteredBikePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRegisterBikeFrameNoBinding.inflate(inflater, container, false);
        binding.setBikeFrame(this);
        // Applies a mode that was set before the view existed.
        binding.setLoading(registrationMode);
        binding.frameNoProgressLayout.setViewModel(this);
        // The progress layout's message is the go-back label, and its actions come back to this
        // fragment as its view model.
        binding.frameNoProgressLayout.setMessage(getString(R.string.btn_go_back));
        return binding.getRoot();
    }

    /**
     * Next: looks the trimmed frame number up; an empty field does nothing.
     */
    @Override
    public void requestPermission() {
        // Before onCreateView, or with no text, there is nothing to look up.
        if (binding == null || binding.frameNoInput.getText() == null) {
            return;
        }
        String frameNumber = binding.frameNoInput.getText().toString().trim();
        if (frameNumber.isEmpty()) {
            return;
        }
        // The loader is kept in a field so that whichever callback answers can dismiss it.
        loader = AppUtils.INSTANCE.showLoader(requireActivity().getSupportFragmentManager(), getString(R.string.loader_checking_frame_number));
        presenter.lookup(frameNumber);
    }

    @Override
    public void reload() {
        // Go back pops the topmost entry of the activity's back stack.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBikeFound(UnregisteredBike model) {
        // The loader is dismissed before the isAdded check, so it closes even when the fragment
        // has left and no screen follows.
        AppUtils.INSTANCE.dismissLoader(loader);
        if (!isAdded()) {
            return;
        }
        String frameNumber = model.getFramenumber();
        int bikeTypeId = model.getBikeTypeId();
        Fragment next;
        RegistrationFlow flow = model.getRegistrationFlow();
        // An IMEI flow goes to EnterImeiFragment with the partial IMEI, and BOOKLET goes to the
        // activation code screen. Any other flow, null included, goes to BikeRegistrationFragment.
        if (flow == RegistrationFlow.IMEI) {
            next = EnterImeiFragment.Companion.newInstance(frameNumber, model.getPartialIMEI(), bikeTypeId);
        } else if (flow == RegistrationFlow.BOOKLET) {
            next = ActivationCodeFragment.Companion.newInstance(frameNumber, bikeTypeId);
        } else {
            next = BikeRegistrationFragment.Companion.newInstance(frameNumber, model.getPartialIMEI(), bikeTypeId);
        }
        show(next);
    }

    @Override
    public void onBikeNotFound(String frame) {
        AppUtils.INSTANCE.dismissLoader(loader);
        if (!isAdded()) {
            return;
        }
        // The frame text reported by the presenter is passed on to the wrong frame number screen.
        show(WrongFrameNoFragment.Companion.newInstance(frame));
    }

    private void show(Fragment fragment) {
        // Each next screen replaces the container's content and is added to the back stack under
        // its class name, so Back returns to this form.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.cnt_bike_registration_container, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }
}
