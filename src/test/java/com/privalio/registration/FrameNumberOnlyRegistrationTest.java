/*
 * Registers a frame-number-only bike from the registration form by its frame number alone, then
 * inspects what the lookup left behind. After lookUp, the test waits for a started activity. It
 * checks that this is the customise screen for the single stored bike and that the bike has the
 * expected name and image. The test then goes back from the lookup step to the form. Finally it
 * builds BikeCustomiseActivity itself from the captured intent, skips the picture step, and checks
 * that the bike profile shows the frame number and no activation code entry.
 */
package com.privalio.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Screenshots;
import com.privalio.Taps;
import com.privalio.bikecustomise.picture.BikeDetailsFragment;
import com.privalio.bikeregistration.imei.BikeRegistrationFragment;
import com.privalio.bikeregistration.imei.RegistrationFormFragment;
import com.privalio.bikecustomise.picture.BikePictureFragment;
import com.privalio.axa.R;
import com.privalio.AppTestRunner;
import com.privalio.bike.service.BikeRepository;
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity;
import com.privalio.ctkit.sdk.data.Bike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** A bike of the frame-number-only flow is registered by its frame number alone. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FrameNumberOnlyRegistrationTest {

    @Test
    public void theFrameNumberRegistersTheBikeAndOpensTheCustomiseScreen() throws Exception {
        RegistrationRun.newRider("frame@example.com");
        try (ActivityController<? extends Activity> controller = RegistrationRun.launchToForm()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            RegistrationRun.lookUp(activity, "FR400001");

            // No activation code or IMEI step comes in this flow, so the wait goes straight from
            // the lookup to an activity start.
            assertTrue(AppRun.runUntil(activity, a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
            // get consumes the intent. The same intent is reused below to build the customise
            // screen with its extras.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(BikeCustomiseActivity.class.getName(), next.getComponent().getClassName());
            List<Bike> bikes = new BikeRepository().fetchAllBikes().blockingFirst();
            assertEquals(1, bikes.size());
            assertEquals("FR400001", bikes.get(0).getFrameNumber());
            assertEquals("City Bike", bikes.get(0).getName());
            assertEquals("https://images.example/city-bike.png", bikes.get(0).getBikeImageUrl());
            assertEquals(bikes.get(0).getId(), next.getIntExtra("bike_id", -1));

            // the "Looking up frame number" step hides the welcome page beneath it; its header goes back to the form
            View step = Taps.fragment(activity, BikeRegistrationFragment.class).getView();
            Screenshots.write(activity.getWindow().getDecorView(), "looking-up-frame-number");
            // The step's texts are the failure message, listing what was shown if Go back is
            // missing.
            assertTrue(AppRun.texts(step).toString(), Taps.tap(step, "Go back"));
            assertTrue(AppRun.runUntil(activity, a -> Taps.fragment(activity, RegistrationFormFragment.class) != null, 5000));

            // the bike's picture as it is, on to the bike's profile: its frame number, no activation code
            try (ActivityController<BikeCustomiseActivity> customise = Robolectric.buildActivity(BikeCustomiseActivity.class, next).setup()) {
                // Robolectric.buildActivity(...).setup() takes the activity through create, start
                // and resume with the captured intent, since nothing else launches it in this
                // test.
                FragmentActivity profileHost = customise.get();
                AppRun.runUntil(profileHost, a -> Taps.fragment(profileHost, BikePictureFragment.class) != null, 5000);
                // The button is matched by the onb_btn_maybe_later string resource, so the tap
                // follows the app's own text. It keeps the bike's picture as it is.
                assertTrue(Taps.tap(Taps.fragment(profileHost, BikePictureFragment.class).getView(), profileHost.getString(R.string.onb_btn_maybe_later)));
                assertTrue(AppRun.runUntil(profileHost, a -> Taps.fragment(profileHost, BikeDetailsFragment.class) != null, 5000));
                // The predicate never holds, so the full 500 passes for the profile to lay out
                // before the screenshot and the text check.
                AppRun.runUntil(profileHost, a -> false, 500);
                Screenshots.write(profileHost.getWindow().getDecorView(), "bike-profile-frame-number-only");
                List<String> texts = AppRun.texts(Taps.fragment(profileHost, BikeDetailsFragment.class).getView());
                // The frame number must be shown and the activation code entry must be absent. All
                // of the profile's texts serve as the message when either condition fails.
                assertTrue(texts.toString(), texts.contains("FR400001") && !texts.contains("Enter activation code"));
            }
        }
    }
}
