/*
 * Shared steps for the registration tests. Each step drives the real screens through Taps and
 * AppRun and throws AssertionError with the visible texts when something expected is missing.
 * newRider must run before launchToForm, because the launch only reaches the registration welcome
 * screen for a logged-in rider without a bike. launchToForm leaves RegistrationFormFragment shown,
 * which lookUp and registerBooklet then fill in. pair starts instead from a logged-in dashboard,
 * and scanImei expects EnterImeiFragment on screen.
 */
package com.privalio.registration;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.provider.Settings;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.bike.dashboard.BikeTab;
import com.privalio.bike.service.UserRepository;
import com.privalio.bikeregistration.imei.ActivationCodeFragment;
import com.privalio.bikeregistration.imei.BikeSearchFragment;
import com.privalio.bikeregistration.imei.BluetoothPermissionFragment;
import com.privalio.bikeregistration.imei.RegistrationFormFragment;
import com.privalio.bikeregistration.imei.WelcomeFragment;
import com.privalio.binding.FragmentRegisterBikeActivationCodeBinding;
import com.privalio.binding.FragmentRegisterBikeFrameNoBinding;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import com.privalio.Screenshots;

/**
 * The way a new rider (no bike yet) reaches and fills in the registration form from the start,
 * and the way a rider with a bike pairs it over Bluetooth.
 */
public final class RegistrationRun {
    /**
     * Holds only static steps and is never instantiated.
     */
    private RegistrationRun() {
    }

    /** Signs a new user up and logs in, through the app's own repository. */
    static void newRider(String email) {
        // blockingFirst makes both calls finish before the method returns, so the user already
        // exists and is logged in when the app is launched. Register comes before login for the
        // same email.
        new UserRepository().register("New Rider", email, "secret123", true).blockingFirst();
        new UserRepository().login(email, "secret123").blockingFirst();
    }

    /** Launches the app; the loader finds no bike and shows the registration welcome screen, whose button opens the form. */
    static ActivityController<? extends Activity> launchToForm() throws Exception {
        ActivityController<? extends Activity> controller = AppRun.launch();
        FragmentActivity activity = (FragmentActivity) controller.get();
        // The loader may take a while, hence the long wait. Failing here names what was shown,
        // instead of failing later on a missing fragment.
        if (!AppRun.runUntil(activity, a -> Taps.fragment(activity, WelcomeFragment.class) != null, 15000)) {
            throw new AssertionError("no registration welcome screen; shown: " + AppRun.texts(activity.getWindow().getDecorView()));
        }
        // The predicate never holds, so this only lets time pass before the screenshot.
        AppRun.runUntil(activity, a -> false, 500);
        Screenshots.write(activity.getWindow().getDecorView(), "registration-welcome");
        if (!Taps.tap(Taps.fragment(activity, WelcomeFragment.class).getView(), "Get started")) {
            throw new AssertionError("no Get started; shown: " + AppRun.texts(activity.getWindow().getDecorView()));
        }
        // The wait's result is not checked. Callers read RegistrationFormFragment next and rely on
        // it being there.
        AppRun.runUntil(activity, a -> Taps.fragment(activity, RegistrationFormFragment.class) != null, 5000);
        AppRun.runUntil(activity, a -> false, 500);
        Screenshots.write(activity.getWindow().getDecorView(), "registration-form");
        return controller;
    }

    /** Types a frame number or activation code into the shown form and presses Next. */
    static void lookUp(FragmentActivity activity, String number) {
        Fragment form = Taps.fragment(activity, RegistrationFormFragment.class);
        // The input is reached through the form's data binding, so the text goes into frameNoInput
        // whether it is a frame number or an activation code.
        FragmentRegisterBikeFrameNoBinding binding = androidx.databinding.DataBindingUtil.getBinding(form.getView());
        Taps.type(binding.frameNoInput, number);
        // A missing Next fails right here and lists the form's texts.
        if (!Taps.tap(form.getView(), "Next")) {
            throw new AssertionError("no Next; shown: " + AppRun.texts(form.getView()));
        }
    }

    /**
     * On the form: looks up the seeded booklet bike FR300001 and enters its booklet's activation
     * code; true once the app asked for the next activity (the customise screen).
     */
    static boolean registerBooklet(FragmentActivity activity) throws InterruptedException {
        // FR300001 is the booklet bike's frame number, so the lookup leads to the activation code
        // step awaited next.
        lookUp(activity, "FR300001");
        AppRun.runUntil(activity, a -> Taps.fragment(activity, ActivationCodeFragment.class) != null, 10000);
        FragmentRegisterBikeActivationCodeBinding code = DataBindingUtil.getBinding(Taps.fragment(activity, ActivationCodeFragment.class).getView());
        // Next must be disabled while the code field is empty and enabled once it has text. Both
        // states are checked, one on each side of the typing.
        if (code.submitButton.isEnabled()) {
            throw new AssertionError("Next enabled before a code is typed");
        }
        Taps.type(code.codeEditText, "BOOK-3001");
        if (!code.submitButton.isEnabled()) {
            throw new AssertionError("Next disabled after a code is typed");
        }
        if (!Taps.tap(code.getRoot(), "Next")) {
            throw new AssertionError("no Next; shown: " + AppRun.texts(code.getRoot()));
        }
        // Returns whether any activity start was queued in time. peek leaves that intent queued
        // for the caller to read.
        return AppRun.runUntil(activity, a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
    }

    /**
     * A rider with a bike: More, new bike, types the bike's frame number; the app finds it among
     * the rider's bikes and asks for Bluetooth (the rider allows it and location is on), then the
     * bike search's connect button starts the pairing.
     */
    public static void pair(FragmentActivity dashboard, String frameNumber) throws Exception {
        // Location and both Bluetooth permissions are granted, and location mode is set to high
        // accuracy, before the flow starts. The permission step can then move on to the bike
        // search.
        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        Settings.Secure.putInt(dashboard.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        BikeTab.awaitNavigation(dashboard);
        BikeTab.chooseSetting(dashboard, "new_bike");
        AppRun.runUntil(dashboard, a -> Taps.fragment(dashboard, RegistrationFormFragment.class) != null, 5000);
        lookUp(dashboard, frameNumber);
        // The Bluetooth step must follow the lookup of a bike the rider already owns. Any other
        // screen fails with its texts.
        if (!AppRun.runUntil(dashboard, a -> Taps.fragment(dashboard, BluetoothPermissionFragment.class) != null, 10000)) {
            throw new AssertionError("no Bluetooth step; shown: " + AppRun.texts(dashboard.getWindow().getDecorView()));
        }
        // Lets time pass so the step is laid out before its screenshot and tap.
        AppRun.runUntil(dashboard, a -> false, 400);
        tapOrFail(dashboard, Taps.fragment(dashboard, BluetoothPermissionFragment.class).getView(), "Connect to your bike", "bluetooth-step");
        AppRun.runUntil(dashboard, a -> Taps.fragment(dashboard, BikeSearchFragment.class) != null, 5000);
        AppRun.runUntil(dashboard, a -> false, 400);
        // The search's Connect starts the pairing. The caller waits for the connection itself.
        tapOrFail(dashboard, Taps.fragment(dashboard, BikeSearchFragment.class).getView(), "Connect", "bluetooth-search");
    }

    /** Writes the screen's screenshot, then taps the word on it. */
    private static void tapOrFail(FragmentActivity activity, android.view.View screen, String word, String screenshot) throws java.io.IOException {
        // The screenshot is taken first, so it still records the screen when the word is missing
        // and the method throws.
        Screenshots.write(activity.getWindow().getDecorView(), screenshot);
        if (!Taps.tap(screen, word)) {
            throw new AssertionError("no " + word + "; shown: " + AppRun.texts(screen));
        }
    }

    /** On the IMEI step: opens the scanner and holds the given code in front of its camera. */
    static void scanImei(FragmentActivity activity, String code) throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        com.privalio.binding.BikeImeiDashboardBinding imei = androidx.databinding.DataBindingUtil.getBinding(
                Taps.fragment(activity, com.privalio.bikeregistration.imei.EnterImeiFragment.class).getView());
        AppRun.runUntil(activity, a -> false, 500);
        Screenshots.write(activity.getWindow().getDecorView(), "imei-step");
        // addButton opens BarcodeScannerDialogFragment, which is awaited next.
        Taps.tap(imei.addButton);
        AppRun.runUntil(activity, a -> Taps.fragment(activity, com.privalio.bikeregistration.imei.BarcodeScannerDialogFragment.class) != null, 5000);
        AppRun.runUntil(activity, a -> false, 500);
        Screenshots.write(activity.getWindow().getDecorView(), "imei-scanner");
        com.privalio.binding.FragmentScannerBinding scanner = androidx.databinding.DataBindingUtil.getBinding(
                Taps.fragment(activity, com.privalio.bikeregistration.imei.BarcodeScannerDialogFragment.class).getView());
        // decode is called with the text directly, so no camera image is involved. The caller
        // checks what was stored from it.
        scanner.scannerView.decode(code);
    }
}
