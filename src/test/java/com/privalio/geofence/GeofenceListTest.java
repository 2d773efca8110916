package com.privalio.geofence;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.bike.service.UserRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 27 (list): the Location tab's geofence card shows the bike's geofences from GET bike/{id}/geofence. */
@RunWith(AppTestRunner.class)
public class GeofenceListTest {
    @Test
    public void theLocationTabListsTheBikesGeofences() throws Exception {
        AppTestRunner.backend.pay(1, "connectivity");
        new UserRepository().login("rider@example.com", "secret123").blockingFirst();
        try (ActivityController<? extends Activity> launcher = AppRun.launch()) {
            AppRun.runUntil(launcher.get(), a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15000);
            try (ActivityController<? extends Activity> dashboard = AppRun.follow()) {
                Activity a = dashboard.get();
                AppRun.runUntil(a, x -> AppRun.texts(x.getWindow().getDecorView()).contains("Home"), 15000);
                assertTrue("the seeded geofence Home is not on the card", AppRun.texts(a.getWindow().getDecorView()).contains("Home"));
            }
        }
    }
}
