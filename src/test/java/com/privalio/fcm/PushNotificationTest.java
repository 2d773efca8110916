package com.privalio.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.Dash;
import com.privalio.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppTestRunner.class)
public class PushNotificationTest {

    /** A data message as Firebase delivers it: the type as localisation key. */
    private static RemoteMessage lowBattery() {
        Bundle data = new Bundle();
        data.putString("body_loc_key", "lowbattery");
        data.putString("body_loc_args", "[]");
        data.putString("id", "77");
        data.putString("event", "lowbattery");
        data.putString("bike_id", "1");
        return new RemoteMessage(data);
    }

    @Test
    public void aLowBatteryMessageBecomesANotificationOnlyForASignedInRider() throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        FirebaseMessageService service = Robolectric.setupService(FirebaseMessageService.class);

        service.onMessageReceived(lowBattery());
        assertEquals("nobody signed in: dropped", 0, shadowOf(manager).size());

        try (ActivityController<? extends Activity> dashboard = Dash.open()) {
            service.onMessageReceived(lowBattery());
            AppRun.runUntil(dashboard.get(), x -> shadowOf(manager).size() > 0, 3000);
            Notification shown = shadowOf(manager).getNotification(77);
            assertEquals("Your bike battery is low.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals("general", shown.getChannelId());
            Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
            assertEquals("activity_view", tap.getStringExtra("move_to_action"));

            Bundle plain = new Bundle();
            plain.putString("message", "Your service is due");
            plain.putString("id", "78");
            service.onMessageReceived(new RemoteMessage(plain));
            AppRun.runUntil(dashboard.get(), x -> shadowOf(manager).getNotification(78) != null, 3000);
            assertEquals("a message without a type is shown as sent", "Your service is due",
                    shadowOf(manager).getNotification(78).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
    }
}
