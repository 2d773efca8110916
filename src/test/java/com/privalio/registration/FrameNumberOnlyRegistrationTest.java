package com.privalio.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.bike.service.BikeRepository;
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity;
import com.privalio.ctkit.sdk.data.Bike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** A bike of the frame-number-only flow is registered by its frame number alone. */
@RunWith(AppTestRunner.class)
public class FrameNumberOnlyRegistrationTest {

    @Test
    public void theFrameNumberRegistersTheBikeAndOpensTheCustomiseScreen() throws Exception {
        RegistrationRun.newRider("frame@example.com");
        try (ActivityController<? extends Activity> controller = RegistrationRun.launchToForm()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            RegistrationRun.lookUp(activity, "FR400001");

            assertTrue(AppRun.runUntil(activity, a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(BikeCustomiseActivity.class.getName(), next.getComponent().getClassName());
            List<Bike> bikes = new BikeRepository().fetchAllBikes().blockingFirst();
            assertEquals(1, bikes.size());
            assertEquals("FR400001", bikes.get(0).getFrameNumber());
            assertEquals("City Bike", bikes.get(0).getName());
            assertEquals("https://images.example/city-bike.png", bikes.get(0).getBikeImageUrl());
            assertEquals(bikes.get(0).getId(), next.getIntExtra("bike_id", -1));
        }
    }
}
