/*
 * Drives registration through the IMEI step with an IMEI that belongs to no bike of the rider. It
 * checks the error screen and confirms with the backend's bike list that no bike was registered.
 * It then follows the Retry and Go back paths. Each step waits for the expected fragment before
 * tapping inside it, because the taps read the fragment's view.
 */
package com.privalio.registration;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Screenshots;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.bike.service.BikeRepository;
import com.privalio.bikeregistration.imei.BarcodeScannerDialogFragment;
import com.privalio.bikeregistration.imei.EnterImeiFragment;
import com.privalio.bikeregistration.imei.ImeiErrorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** An IMEI that is not the bike's shows the IMEI error screen and registers nothing. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WrongImeiTest {

    @Test
    public void anImeiOfAnotherBikeShowsTheImeiError() throws Exception {
        RegistrationRun.newRider("wrongimei@example.com");
        try (ActivityController<? extends Activity> controller = RegistrationRun.launchToForm()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            RegistrationRun.lookUp(activity, "FR200001");
            // The result is not asserted here; if the IMEI step never appears, the error-screen
            // wait below fails instead.
            AppRun.runUntil(activity, a -> Taps.fragment(activity, EnterImeiFragment.class) != null, 10000);
            RegistrationRun.scanImei(activity, "490154203237518");

            assertTrue(AppRun.runUntil(activity, a -> Taps.fragment(activity, ImeiErrorFragment.class) != null, 10000));
            assertTrue(AppRun.texts(Taps.fragment(activity, ImeiErrorFragment.class).getView()).contains("This IMEI number is not valid."));
            // The backend is queried directly, so this checks the server side and not only the
            // screen: an empty bike list means the failed IMEI created no registration.
            assertTrue(new BikeRepository().fetchAllBikes().blockingFirst().isEmpty());
            // A condition that is never true makes runUntil a plain 500 ms wait, which lets the
            // screen settle before the screenshot.
            AppRun.runUntil(activity, a -> false, 500);
            Screenshots.write(activity.getWindow().getDecorView(), "imei-error");

            // Retry goes back to the IMEI step
            assertTrue(Taps.tap(Taps.fragment(activity, ImeiErrorFragment.class).getView(), "Retry"));
            // Both conditions are needed: the error fragment must be gone and the IMEI step
            // present, which is the state Retry should produce.
            assertTrue(AppRun.runUntil(activity, a -> Taps.fragment(activity, ImeiErrorFragment.class) == null
                    && Taps.fragment(activity, EnterImeiFragment.class) != null, 5000));
            // back at the scanner, whose Go back leaves it for the IMEI step
            assertTrue(Taps.tap(Taps.fragment(activity, BarcodeScannerDialogFragment.class).getView(), "Go back"));
            // Leaving the scanner is checked only by the dialog fragment disappearing.
            assertTrue(AppRun.runUntil(activity, a -> Taps.fragment(activity, BarcodeScannerDialogFragment.class) == null, 5000));
        }
    }
}
