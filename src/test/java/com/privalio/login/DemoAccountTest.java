/*
 * Checks the demo login end to end. The test starts from a fresh launch and goes to the first
 * login screen. It taps the button labelled with general_validation_generic_title, then follows
 * the activity chain into DashboardActivity. It then checks three results: the user name in the
 * app store, the is_demo_log_in flag in the default shared preferences, and the bike navigation
 * tab being shown. The nested try-with-resources closes the dashboard controller before the launch
 * controller.
 */
package com.privalio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.privalio.AppRun;
import com.privalio.Screenshots;
import com.privalio.axa.R;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.activity.DashboardActivity;
import com.privalio.component.login.fragment.LoginFormFragment;
import com.privalio.store.AppStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/**
 * The first login screen's demo button logs in the demo account and, through the loader,
 * opens the dashboard in demo mode with its tabs.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "mcc001")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemoAccountTest {

    @Test
    public void demoButtonOpensTheDashboardInDemoMode() throws Exception {
        try (ActivityController<? extends Activity> controller = AppRun.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            LoginFormFragment menu = LoginScreens.openLoginMenu(activity);
            Screenshots.write(activity.getWindow().getDecorView(), "login-menu");
            // The demo button is found by the text of this string resource, so changing the label
            // changes which view this tap finds.
            assertTrue(Taps.tap(menu.requireView(), activity.getString(R.string.general_validation_generic_title)));
            try (ActivityController<? extends Activity> dashboard = LoginScreens.followToDashboard(activity)) {
                assertNotNull("no dashboard", dashboard);
                // The app store's current user must be the demo account once the dashboard is
                // reached.
                assertEquals("demo@example.com", AppStore.getAppStore().getState().getUserState().getUser().getUsername());
                // The default value false means a missing preference fails the check just like an
                // unset flag.
                assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_demo_log_in", false));
                DashboardActivity home = (DashboardActivity) dashboard.get();
                // The 35 s budget is the longest wait in these tests; runUntil's result is
                // asserted, so a timeout fails with the message about the tabs.
                assertTrue("no tabs", AppRun.runUntil(home, a -> Taps.shown(a.findViewById(R.id.navigation_bike)), 35000));
            }
        }
    }
}
