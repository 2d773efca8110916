/*
 * Feeds hand-built RemoteMessage data bundles into FirebaseMessageService.onMessageReceived and
 * reads the results from Robolectric's shadow NotificationManager. The first message arrives with
 * no one signed in and must post nothing. The rest arrive while a dashboard opened by Dash.open is
 * alive, and each must post a notification keyed by the message's id field. The content intents
 * are then checked for MainActivity and the move_to_action extra, and the low-battery intent
 * finally reopens the dashboard.
 */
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
import com.privalio.Dashboards;
import com.privalio.activitycenter.fragment.ActivityCenterFragment;
import com.privalio.axa.R;
import androidx.fragment.app.FragmentActivity;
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
        // Id 77 is the value later passed to getNotification, so the message's id field becomes
        // the notification id.
        return message("lowbattery", "77");
    }

    /**
     * Builds the bundle a data message carries. The type goes into both body_loc_key and event,
     * the arguments are an empty JSON array, and the bike id is 1.
     */
    private static RemoteMessage message(String type, String id) {
        Bundle data = new Bundle();
        data.putString("body_loc_key", type);
        data.putString("body_loc_args", "[]");
        data.putString("id", id);
        data.putString("event", type);
        data.putString("bike_id", "1");
        return new RemoteMessage(data);
    }

    @Test
    public void aLowBatteryMessageBecomesANotificationOnlyForASignedInRider() throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // setupService creates the service through its lifecycle, so onMessageReceived can be
        // called on it directly.
        FirebaseMessageService service = Robolectric.setupService(FirebaseMessageService.class);

        service.onMessageReceived(lowBattery());
        assertEquals("nobody signed in: dropped", 0, shadowOf(manager).size());

        // Try-with-resources closes the dashboard controller at the end, even when an assertion
        // fails.
        try (ActivityController<? extends Activity> dashboard = Dash.open()) {
            service.onMessageReceived(lowBattery());
            AppRun.runUntil(dashboard.get(), x -> shadowOf(manager).size() > 0, 3000);
            Notification shown = shadowOf(manager).getNotification(77);
            assertEquals("Your bike battery is low.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals("general", shown.getChannelId());
            // getSavedIntent exposes the intent wrapped in the PendingIntent, so the tap target
            // can be checked without sending it.
            Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
            assertEquals("activity_view", tap.getStringExtra("move_to_action"));

            Bundle plain = new Bundle();
            plain.putString("message", "Your service is due");
            plain.putString("id", "78");
            // This message has only message and id, with no body_loc_key or event. It must be
            // shown with its text unchanged, under id 78.
            service.onMessageReceived(new RemoteMessage(plain));
            AppRun.runUntil(dashboard.get(), x -> shadowOf(manager).getNotification(78) != null, 3000);
            assertEquals("a message without a type is shown as sent", "Your service is due",
                    shadowOf(manager).getNotification(78).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

            // a typed message that comes without arguments is not dropped
            Bundle typed = new Bundle();
            // Unlike the bundles from message, this one has no body_loc_args and no bike_id.
            typed.putString("body_loc_key", "lowbattery");
            typed.putString("id", "80");
            typed.putString("event", "lowbattery");
            service.onMessageReceived(new RemoteMessage(typed));
            assertTrue(AppRun.runUntil(dashboard.get(), x -> shadowOf(manager).getNotification(80) != null, 3000));

            // each notification's tap opens what it asked for
            service.onMessageReceived(message("inviterequested", "79"));
            AppRun.runUntil(dashboard.get(), x -> shadowOf(manager).getNotification(79) != null, 3000);
            Intent friend = shadowOf(shadowOf(manager).getNotification(79).contentIntent).getSavedIntent();
            assertEquals("friends_view", friend.getStringExtra("move_to_action"));
            // The id is read through get rather than getString, so the check holds whether the
            // extra was stored as a string or as a number.
            assertEquals("79", String.valueOf(friend.getExtras().get("notificationId")));
            Intent battery = shadowOf(shadowOf(manager).getNotification(77).contentIntent).getSavedIntent();
            assertEquals("activity_view", battery.getStringExtra("move_to_action"));
            assertEquals("77", String.valueOf(battery.getExtras().get("notificationId")));

            // a tap on the low-battery notification opens the Activity tab
            FragmentActivity a = Dashboards.open(battery);
            // A fixed five-second wait, so the assertion sees where the navigation settled rather
            // than a passing state.
            AppRun.runUntil(a, x -> false, 5000);
            assertTrue("the Activity tab was left", a.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ActivityCenterFragment);
        }
    }
}
