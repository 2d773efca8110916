/*
 * Checks that the Location tab lists the seeded geofence "Home" once the app is launched logged in
 * with bike 1's connectivity payment recorded.
 */
package com.privalio.geofence;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

/** The Location tab's geofence card shows the bike's geofences from GET bike/{id}/geofence. */
@RunWith(AppTestRunner.class)
public class GeofenceListTest {
    @Test
    public void theLocationTabListsTheBikesGeofences() throws Exception {
        // The payment is recorded before launch, so the dashboard loads with it.
        AppTestRunner.backend.pay(1, "connectivity");
        // Closing the controller through try-with-resources tears the activity down after the
        // check.
        try (ActivityController<? extends Activity> dashboard = AppRun.launchLoggedIn("rider@example.com", "secret123")) {
            Activity a = dashboard.get();
            // Polls the whole window's texts for up to 15 s while the geofences load.
            AppRun.runUntil(a, x -> AppRun.texts(x.getWindow().getDecorView()).contains("Home"), 15000);
            // runUntil's result is ignored above, so this assertion is what fails the test when
            // "Home" never shows up.
            assertTrue("the seeded geofence Home is not on the card", AppRun.texts(a.getWindow().getDecorView()).contains("Home"));
        }
    }
}
