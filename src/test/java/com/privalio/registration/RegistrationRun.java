package com.privalio.registration;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.axa.R;
import com.privalio.bike.service.UserRepository;
import com.privalio.bikeregistration.imei.RegistrationFormFragment;
import com.privalio.bikeregistration.imei.WelcomeFragment;
import com.privalio.binding.FragmentRegisterBikeFrameNoBinding;

import org.robolectric.android.controller.ActivityController;

/** The way a new rider (no bike yet) reaches and fills in the registration form from the start. */
final class RegistrationRun {
    private RegistrationRun() {
    }

    /** Signs a new user up and logs in, through the app's own repository. */
    static void newRider(String email) {
        new UserRepository().register("New Rider", email, "secret123", true).blockingFirst();
        new UserRepository().login(email, "secret123").blockingFirst();
    }

    /** Launches the app; the loader finds no bike and shows the registration welcome screen, whose button opens the form. */
    static ActivityController<? extends Activity> launchToForm() throws Exception {
        ActivityController<? extends Activity> controller = AppRun.launch();
        FragmentActivity activity = (FragmentActivity) controller.get();
        if (!AppRun.runUntil(activity, a -> shown(activity, WelcomeFragment.class) != null, 15000)) {
            throw new AssertionError("no registration welcome screen; shown: " + AppRun.texts(activity.getWindow().getDecorView()));
        }
        View welcome = shown(activity, WelcomeFragment.class).getView();
        ((com.privalio.binding.BikeRegistrationBinding7) androidx.databinding.DataBindingUtil.getBinding(welcome)).submitButton.performClick();
        AppRun.runUntil(activity, a -> shown(activity, RegistrationFormFragment.class) != null, 5000);
        return controller;
    }

    /** Types a frame number or activation code into the shown form and presses Next. */
    static void lookUp(FragmentActivity activity, String number) {
        Fragment form = shown(activity, RegistrationFormFragment.class);
        FragmentRegisterBikeFrameNoBinding binding = androidx.databinding.DataBindingUtil.getBinding(form.getView());
        binding.frameNoInput.setText(number);
        binding.submitButton.performClick();
    }

    /** On the IMEI step: opens the scanner and holds the given code in front of its camera. */
    static void scanImei(FragmentActivity activity, String code) throws InterruptedException {
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        com.privalio.binding.BikeImeiDashboardBinding imei = androidx.databinding.DataBindingUtil.getBinding(
                shown(activity, com.privalio.bikeregistration.imei.EnterImeiFragment.class).getView());
        imei.addButton.performClick();
        AppRun.runUntil(activity, a -> shown(activity, com.privalio.bikeregistration.imei.BarcodeScannerDialogFragment.class) != null, 5000);
        com.privalio.binding.FragmentScannerBinding scanner = androidx.databinding.DataBindingUtil.getBinding(
                shown(activity, com.privalio.bikeregistration.imei.BarcodeScannerDialogFragment.class).getView());
        scanner.scannerView.decode(code);
    }

    /** The resumed fragment of the given class anywhere in the activity's fragment tree, or null. */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isResumed() && f.getView() != null) {
                return type.cast(f);
            }
            T child = find(f.getChildFragmentManager().getFragments(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
