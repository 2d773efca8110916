/*
 * Checks the booklet branch of the registration lookup: frame number FR300001 belongs to a booklet
 * bike, so the activation code step must follow. With nothing typed yet, neither code error text
 * may be shown. The test then walks back with Go back twice, first from the activation code step
 * to the form and then from the form to the welcome page. Reaching the welcome page is confirmed
 * by Get started being shown and Go back being gone.
 */
package com.privalio.registration;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.bikeregistration.imei.ActivationCodeFragment;
import com.privalio.bikeregistration.imei.RegistrationFormFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.privalio.Screenshots;

/** A rider without a bike looks a bike up by its number; its type's flow opens next. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LookUpBikeTest {

    @Test
    public void aBookletBikeFoundByFrameNumberOpensTheActivationCodeStep() throws Exception {
        RegistrationRun.newRider("lookup@example.com");
        try (ActivityController<? extends Activity> controller = RegistrationRun.launchToForm()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            RegistrationRun.lookUp(activity, "FR300001");
            // Java evaluates the message before runUntil runs. It therefore lists the window's
            // texts just after Next was tapped, not after the wait.
            assertTrue("shown: " + AppRun.texts(activity.getWindow().getDecorView()),
                    AppRun.runUntil(activity, a -> Taps.fragment(activity, ActivationCodeFragment.class) != null, 10000));
            AppRun.runUntil(activity, a -> false, 500);
            Screenshots.write(activity.getWindow().getDecorView(), "activation-code");
            // nothing typed yet: no error
            java.util.List<String> texts = AppRun.texts(Taps.fragment(activity, ActivationCodeFragment.class).getView());
            assertTrue(texts.toString(), !texts.contains("Incorrect activation code") && !texts.contains("This activation code is not valid."));

            // each step's Go back leaves it: the activation-code step for the form, the form for the welcome page
            assertTrue(Taps.tap(Taps.fragment(activity, ActivationCodeFragment.class).getView(), "Go back"));
            // Waits for the activation code step to leave, so that the form's own Go back is the
            // one tapped next.
            assertTrue(AppRun.runUntil(activity, a -> Taps.fragment(activity, ActivationCodeFragment.class) == null, 5000));
            assertTrue(Taps.tap(Taps.fragment(activity, RegistrationFormFragment.class).getView(), "Go back"));
            android.view.View window = activity.getWindow().getDecorView();
            // The whole window is searched, since the form's own view cannot be used once the form
            // is gone.
            assertTrue(AppRun.runUntil(activity, a -> Taps.find(window, "Go back") == null && Taps.find(window, "Get started") != null, 5000));
            Screenshots.write(activity.getWindow().getDecorView(), "registration-welcome-back");
        }
    }
}
