package com.privalio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.activity.DashboardActivity;
import com.privalio.component.login.DemoWarningActivity;
import com.privalio.component.login.fragment.LoginFormFragment;
import com.privalio.store.AppStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** The first login screen's demo button logs in the demo account and opens the dashboard in demo mode. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "mcc001")
public class DemoAccountTest {

    @Test
    public void demoButtonOpensTheDashboardInDemoMode() throws Exception {
        try (ActivityController<? extends Activity> controller = AppRun.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            LoginFormFragment menu = LoginScreens.openLoginMenu(activity);
            Taps.tap(menu.getBinding().emailButton);
            assertTrue("no dashboard asked for", AppRun.runUntil(activity,
                    a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15000));
            assertEquals("demo@example.com", AppStore.getAppStore().getState().getUserState().getUser().getUsername());
            assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_demo_log_in", false));
            try (ActivityController<? extends Activity> dashboard = AppRun.follow()) {
                assertNotNull(dashboard);
                DashboardActivity home = (DashboardActivity) dashboard.get();
                // what the app guards with runIfNotDemoMode opens the demo warning instead
                boolean[] ran = {false};
                home.runIfNotDemoMode(() -> {
                    ran[0] = true;
                    return kotlin.Unit.INSTANCE;
                });
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertTrue(!ran[0] && next != null);
                assertEquals(DemoWarningActivity.class.getName(), next.getComponent().getClassName());
            }
        }
    }
}
