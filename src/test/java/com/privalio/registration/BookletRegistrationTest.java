/*
 * Registers a new rider's booklet bike through RegistrationRun.registerBooklet and checks both the
 * navigation and the stored result. The intent taken from the queue must open
 * BikeCustomiseActivity. The repository must then hold exactly one bike, with frame number
 * FR300001, and the intent's bike_id must be that bike's id.
 */
package com.privalio.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppTestRunner;
import com.privalio.bike.service.BikeRepository;
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity;
import com.privalio.ctkit.sdk.data.Bike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** A booklet bike is registered with the activation code from its booklet. */
@RunWith(AppTestRunner.class)
public class BookletRegistrationTest {

    @Test
    public void theBookletCodeRegistersTheBikeAndOpensTheCustomiseScreen() throws Exception {
        RegistrationRun.newRider("booklet@example.com");
        try (ActivityController<? extends Activity> controller = RegistrationRun.launchToForm()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            // registerBooklet is false when no activity start was queued within its wait, so the
            // intent is only read after one exists.
            assertTrue(RegistrationRun.registerBooklet(activity));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(BikeCustomiseActivity.class.getName(), next.getComponent().getClassName());
            List<Bike> bikes = new BikeRepository().fetchAllBikes().blockingFirst();
            // Exactly one bike is expected, since the rider was just signed up and had none
            // before.
            assertEquals(1, bikes.size());
            assertEquals("FR300001", bikes.get(0).getFrameNumber());
            assertEquals(bikes.get(0).getId(), next.getIntExtra("bike_id", -1));
        }
    }
}
