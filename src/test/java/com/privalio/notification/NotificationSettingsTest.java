package com.privalio.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
            assertEquals(Boolean.FALSE, service.getNotificationSettings(1).blockingFirst().getSpeedNotify());
            Dash.tab(a, R.id.navigation_more, x -> Taps.find(x.getWindow().getDecorView(), "Notifications") != null);
            assertTrue(Taps.tap(a.getWindow().getDecorView(), "Notifications"));
            AppRun.runUntil(a, x -> Taps.find(x.getWindow().getDecorView(), "Moving faster than usual") != null, 5000);
            AppRun.runUntil(a, x -> false, 1000);
            Screenshots.write(a.getWindow().getDecorView(), "notification-settings");
            assertTrue(Taps.tap(a.getWindow().getDecorView(), "Moving faster than usual"));
            // saved after the screen's delay with PATCH bike/1
            assertTrue(AppRun.runUntil(a, x -> Boolean.TRUE.equals(service.getNotificationSettings(1).blockingFirst().getSpeedNotify()), 6000));
        }
    }
}
