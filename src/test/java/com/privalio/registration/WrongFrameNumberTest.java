/*
 * Checks that looking up a frame number the backend does not know leads to the wrong-frame-number
 * screen, and that this screen repeats the number the rider entered. The test first sets up a new
 * rider, then opens the registration form, submits the lookup and waits for the fragment to
 * appear.
 */
package com.privalio.registration;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.bikeregistration.imei.WrongFrameNoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.privalio.Screenshots;

/** A number the backend does not know shows the wrong-frame-number screen. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WrongFrameNumberTest {

    @Test
    public void anUnknownNumberShowsTheWrongFrameNumberScreen() throws Exception {
        RegistrationRun.newRider("wrongframe@example.com");
        // The try-with-resources closes the controller when the test ends, even if an assertion
        // fails.
        try (ActivityController<? extends Activity> controller = RegistrationRun.launchToForm()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            RegistrationRun.lookUp(activity, "FR999999");
            // runUntil reports whether its condition came true within the time limit, so a screen
            // that never appears fails here rather than throwing a null pointer on the next line.
            assertTrue(AppRun.runUntil(activity, a -> Taps.fragment(activity, WrongFrameNoFragment.class) != null, 10000));
            java.util.List<String> texts = AppRun.texts(Taps.fragment(activity, WrongFrameNoFragment.class).getView());
            // The screenshot is taken before the final assertion, so a failing run still leaves an
            // image of the screen.
            Screenshots.write(activity.getWindow().getDecorView(), "wrong-frame-number");
            // The list of shown texts is the assertion message, so a failure prints what the
            // screen actually showed.
            assertTrue(texts.toString(), texts.contains("This frame number is not valid.") && texts.contains("FR999999"));
        }
    }
}
