/*
 * Logs in as the user the bike is shared with, after connectivity is paid for id 1, and opens the
 * More tab. Tapping bike recovery must start no activity, and the settings view must show the
 * not-owner description.
 */
package com.privalio.theft;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.Dashboards;
import com.privalio.Screenshots;
import com.privalio.Taps;
import com.privalio.axa.R;
import com.privalio.bike.service.UserRepository;
import com.privalio.settings.fragment.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/** A friend the bike is shared with can't report it stolen; the settings say they are not the owner. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotOwnerRecoveryTest {

    @Test
    public void aFriendOfTheOwnerCannotReportTheBikeStolen() throws Exception {
        AppTestRunner.backend.pay(1, "connectivity");
        new UserRepository().login("demo@example.com", "demo-password").blockingFirst();
        FragmentActivity a = Dashboards.open(null);
        SettingsFragment settings = Dashboards.more(a);
        // Clears the intents queued during launch, so the null check below sees only what the
        // recovery tap started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(Taps.tap(a.getWindow().getDecorView(), a.getString(R.string.settings_item_title_bike_recovery)));
        // A half-second wait with no condition, giving the tap time to start an activity if it
        // were going to.
        AppRun.runUntil(a, x -> false, 500);
        // getNextStartedActivity returns the next queued start; null means the tap started
        // nothing.
        assertNull("recovery opened for a non-owner", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Screenshots.write(a.getWindow().getDecorView(), "settings-not-owner-recovery");
        // The description is looked for among the SettingsFragment's own texts; the message lists
        // them on failure.
        assertTrue(AppRun.texts(settings.getView()).toString(),
                AppRun.texts(settings.getView()).contains(a.getString(R.string.settings_not_the_bike_owner_floatr_description)));
    }
}
