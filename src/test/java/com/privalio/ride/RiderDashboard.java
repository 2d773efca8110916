/*
 * Helpers shared by the ride tests. open() launches the app logged in as the seeded rider and
 * returns the controller. health() takes that dashboard's activity to the fragment behind its
 * stats tab. Call open first, then pass its activity to health.
 */
package com.privalio.ride;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.axa.R;
import com.privalio.health.dashboard.HealthDashboardFragment;

import org.robolectric.android.controller.ActivityController;

/** The seeded rider logged in and the app started from its launcher on to DashboardActivity. */
public final class RiderDashboard {
    /**
     * A private constructor, so the class is used only through its static helpers.
     */
    private RiderDashboard() {
    }

    public static ActivityController<? extends Activity> open() throws Exception {
        return AppRun.launchLoggedIn("rider@example.com", "secret123");
    }

    /** Taps the Health tab, a moment after the dashboard shows, and returns its screen once shown. */
    public static HealthDashboardFragment health(FragmentActivity a) throws InterruptedException {
        // A two-second run of the looper with a condition that never holds, used as a plain wait
        // before the tab is tapped.
        AppRun.runUntil(a, x -> false, 2000);
        Taps.tap(a.findViewById(R.id.navigation_stats));
        AppRun.runUntil(a, x -> Taps.fragment(a, HealthDashboardFragment.class) != null, 5000);
        // The wait's result is not checked, so this returns null when the fragment did not appear
        // within five seconds.
        return Taps.fragment(a, HealthDashboardFragment.class);
    }
}
