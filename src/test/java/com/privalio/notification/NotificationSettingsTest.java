/*
 * Checks that turning on the speed alert in the notification settings reaches bike 1's stored
 * settings. The same NotificationSettingsService instance reads the settings before and after the
 * tap. The test first requires the alert to be off. It then drives the dashboard's More tab into
 * the settings list, taps the "Moving faster than usual" row, and polls the service until the
 * saved value becomes true.
 */
package com.privalio.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckedTextView;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.Dash;
import com.privalio.Screenshots;
import com.privalio.Taps;
import com.privalio.axa.R;
import com.privalio.bike.service.NotificationSettingsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationSettingsTest {

    @Test
    public void turningOnTheSpeedAlertIsSavedOnTheBike() throws Exception {
        NotificationSettingsService service = new NotificationSettingsService();
        try (ActivityController<? extends Activity> dashboard = Dash.open()) {
            Activity a = dashboard.get();
            // This is the precondition: the value must be exactly FALSE, not null or TRUE. If the
            // alert were already on, the tap below would turn it off and the final wait would run
            // out.
            assertEquals(Boolean.FALSE, service.getNotificationSettings(1).blockingFirst().getSpeedNotify());
            Dash.tab(a, R.id.navigation_more, x -> Taps.find(x.getWindow().getDecorView(), "Notifications") != null);
            Screenshots.write(a.getWindow().getDecorView(), "more-notifications");
            assertTrue(Taps.tap(a.getWindow().getDecorView(), "Notifications"));
            AppRun.runUntil(a, x -> Taps.find(x.getWindow().getDecorView(), "Moving faster than usual") != null, 5000);
            // The predicate never holds, so this only lets the full 1000 pass for the list to
            // settle before the screenshot. The wait above stops as soon as the row exists.
            AppRun.runUntil(a, x -> false, 1000);
            Screenshots.write(a.getWindow().getDecorView(), "notification-settings");
            // The row is found by its visible label and cast to CheckedTextView. It must start
            // unchecked, matching the false read from the service.
            assertFalse(((CheckedTextView) Taps.find(a.getWindow().getDecorView(), "Moving faster than usual")).isChecked());
            assertTrue(Taps.tap(a.getWindow().getDecorView(), "Moving faster than usual"));
            // the row shows its new state (its check mark)
            assertTrue(AppRun.runUntil(a, x -> ((CheckedTextView) Taps.find(x.getWindow().getDecorView(), "Moving faster than usual")).isChecked(), 3000));
            Screenshots.write(a.getWindow().getDecorView(), "notification-settings-speed-on");
            // saved after the screen's delay with PATCH bike/1
            assertTrue(AppRun.runUntil(a, x -> Boolean.TRUE.equals(service.getNotificationSettings(1).blockingFirst().getSpeedNotify()), 6000));
        }
    }
}
