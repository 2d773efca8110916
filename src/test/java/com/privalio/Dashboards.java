/*
 * Starts MainActivity directly with an explicit intent that carries optional extras. It waits up
 * to 15 s for MainActivity to start another activity, then builds that activity as the dashboard.
 * The last dashboard is kept in a static field, so tests can later drive its lifecycle through
 * controller(). more lets the dashboard settle, taps the More tab and returns the SettingsFragment
 * once it has a view, or null if it never appears.
 */
package com.privalio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.privalio.activity.MainActivity;
import com.privalio.axa.R;
import com.privalio.settings.fragment.SettingsFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens the app from MainActivity (with the extras of the given intent) and follows the loader into the dashboard. */
public final class Dashboards {
    /**
     * Overwritten by every call to open(), and null until the first one.
     */
    private static ActivityController<? extends Activity> last;

    private Dashboards() {
    }

    /** The dashboard that open() opened, to move through its lifecycle while other screens cover it. */
    public static ActivityController<? extends Activity> controller() {
        return last;
    }

    public static FragmentActivity open(Intent extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // putExtras copies only the extras of the given intent, not its action, data or component.
        if (extras != null) intent.putExtras(extras);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        AppRun.runUntil(main.get(), a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15000);
        ActivityController<? extends Activity> dashboard = AppRun.follow();
        // Android destroys the loader once it has finished, which clears its view model's store subscription.
        if (main.get().isFinishing()) main.pause().stop().destroy();
        last = dashboard;
        return (FragmentActivity) dashboard.get();
    }

    /** The More tab as a user taps it; returns its settings screen once shown. */
    public static SettingsFragment more(FragmentActivity a) throws Exception {
        // A 1.5 s pause first, so the dashboard's own startup work is done before the tab is
        // tapped.
        AppRun.runUntil(a, x -> false, 1500);
        Taps.tap(a.findViewById(R.id.navigation_more));
        AppRun.runUntil(a, x -> Taps.fragment(a, SettingsFragment.class) != null, 8000);
        // A second 1.5 s after the fragment appears gives its content time to load before the
        // fragment is returned.
        AppRun.runUntil(a, x -> false, 1500);
        return Taps.fragment(a, SettingsFragment.class);
    }
}
