/*
 * With a session already present, starts MainActivity directly with a custom-scheme callback whose
 * code and state belong to no login of this run. The loader must still move on, and the next
 * activity must be the dashboard, so a stale callback does not hold a logged-in user on the
 * loader. The intent names its class explicitly, so no intent resolution is involved.
 */
package com.privalio.auth;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.activity.DashboardActivity;
import com.privalio.activity.MainActivity;
import com.privalio.bike.service.UserRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppTestRunner.class)
public class OldLoginRedirectTest {

    @Test
    public void aLoggedInUserOpeningAnEarlierLoginsRedirectGoesOnToTheDashboard() throws Exception {
        // The session must exist before MainActivity starts, which is why the login is awaited
        // with blockingFirst.
        new UserRepository().login("rider@example.com", "secret123").blockingFirst();
        // the redirect of an earlier login, whose state is not this run's
        Intent old = new Intent(Intent.ACTION_VIEW, Uri.parse("com.example.ebike://auth/callback?code=used&state=earlier"))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        // setup runs create, start and resume with the stale callback as the launching intent.
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, old).setup()) {
            // Waits up to 15 seconds for any queued start without consuming it; which activity it
            // is gets checked after follow.
            AppRun.runUntil(main.get(), a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15000);
            try (ActivityController<? extends Activity> dashboard = AppRun.follow()) {
                assertNotNull("the loader stayed", dashboard);
                assertTrue(dashboard.get() instanceof DashboardActivity);
            }
        }
    }
}
