/*
 * Shortcuts for dashboard tests. open logs in, launches the app and then lets the dashboard run
 * for a fixed 2 s so its first loads settle. tab taps a bottom-navigation item and waits up to 8 s
 * for the given condition.
 */
package com.privalio;


import android.app.Activity;


import org.robolectric.android.controller.ActivityController;

/** Logs the seeded rider in, starts the app from its launcher and follows the loader into the dashboard. */
public final class Dash {
    private Dash() {
    }

    public static ActivityController<? extends Activity> open() throws Exception {
        // Uses fixed default credentials.
        return open("rider@example.com", "secret123");
    }

    public static ActivityController<? extends Activity> open(String user, String password) throws Exception {
        ActivityController<? extends Activity> dashboard = AppRun.launchLoggedIn(user, password);
        // A predicate that never holds makes runUntil run the full 2 s and return false.
        AppRun.runUntil(dashboard.get(), a -> false, 2000);
        return dashboard;
    }

    /** Switches the bottom tab as the user does and lets the app run until the predicate holds. */
    public static boolean tab(Activity dashboard, int itemId, java.util.function.Predicate<Activity> done) throws InterruptedException {
        // Taps.tap first lets 400 ms of frames pass, which keeps taps apart.
        Taps.tap(dashboard.findViewById(itemId));
        return AppRun.runUntil(dashboard, done, 8000);
    }
}
