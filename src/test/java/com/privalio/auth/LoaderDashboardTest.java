/*
 * Logs the seeded rider in through the repository before launch, so the app starts with a session
 * and no UI login is needed. The loader is given up to 15 seconds to queue an activity start.
 * AppRun.follow turns that start into a running activity, which must be the dashboard.
 */
package com.privalio.auth;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.activity.DashboardActivity;
import com.privalio.bike.service.UserRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppTestRunner.class)
public class LoaderDashboardTest {

    @Test
    public void aLoggedInUserWithASeededBikeGoesOnToTheDashboard() throws Exception {
        // blockingFirst makes the login complete before launch, so the launch does not race the
        // session being set up.
        new UserRepository().login("rider@example.com", "secret123").blockingFirst();
        try (ActivityController<? extends Activity> controller = AppRun.launch()) {
            // Only peeks, so the queued start is left for follow to consume.
            AppRun.runUntil(controller.get(), a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15000);
            try (ActivityController<? extends Activity> dashboard = AppRun.follow()) {
                assertNotNull("the loader opened nothing", dashboard);
                assertTrue(dashboard.get() instanceof DashboardActivity);
            }
        }
    }
}
