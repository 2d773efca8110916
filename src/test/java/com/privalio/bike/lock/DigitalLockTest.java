/*
 * Logs in through the repository, then starts MainActivity with the extras a digital lock
 * notification carries for bike 1. MainActivity queues another activity, which follow runs; it
 * must show DigitalLockFragment with the lock off. Tapping the lock button brings a confirmation
 * whose primary button reads "Lock bike". Confirming must change the label and set the backend
 * lock flag without any Bluetooth bike. A single Back must then remove the fragment. lockScreen
 * and lock look the fragment up by tag on each call, so polls always see the current instance.
 */
package com.privalio.bike.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.activity.MainActivity;
import com.privalio.axa.R;
import com.privalio.bike.service.BikeStateRepository;
import com.privalio.bike.service.UserRepository;
import com.privalio.binding.DigitalLockBinding;
import com.privalio.component.bike.fragment.DigitalLockFragment;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.privalio.Screenshots;

/**
 * A "digital lock" notification opens the app on the digital lock screen; locking asks for
 * confirmation and sets ecu_locked on the backend (the bike is not connected over Bluetooth); Back
 * leaves the screen.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DigitalLockTest {
    @Test
    public void lockFromDigitalLockScreen() throws Exception {
        // blockingFirst makes the session exist before MainActivity reads its intent.
        new UserRepository().login("rider@example.com", "secret123").blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("move_to_action", "digital_lock_view").putExtra("bike_id", 1);
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppRun.runUntil(main, a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15000);
        FragmentActivity dashboard = (FragmentActivity) AppRun.follow().get();
        // The && order matters, because lock throws when lockScreen is null.
        assertTrue(AppRun.runUntil(dashboard, a -> lockScreen(dashboard) != null
                && lock(dashboard).lockButton.getText().toString().equals("Digital lock off"), 15000));

        // Captured once and reused, including in the label wait below, so it assumes the
        // fragment's view is not replaced meanwhile.
        DigitalLockBinding lock = lock(dashboard);
        Screenshots.write(dashboard.getWindow().getDecorView(), "digital-lock-screen");
        Taps.tap(lock.lockButton);
        // Half a second of idle running, so the confirmation is on screen for the screenshot and
        // the label check.
        AppRun.runUntil(dashboard, a -> false, 500);
        Screenshots.write(dashboard.getWindow().getDecorView(), "digital-lock");
        assertEquals("Lock bike", lock.actionLayout.primaryButton.getText().toString());
        Taps.tap(lock.actionLayout.primaryButton);

        assertTrue(AppRun.runUntil(dashboard, a -> lock.lockButton.getText().toString().equals("Digital lock on"), 10000));
        // Confirms the lock state was stored, not only shown; a null flag fails as well.
        assertEquals(Boolean.TRUE, new BikeStateRepository().fetchState(1).blockingFirst().isDigitalLockLocked());

        // The lock screen is a level of its own: one Back leaves it.
        assertTrue(Taps.shown(lockScreen(dashboard).getView().findViewById(R.id.back_button)));
        Taps.back(dashboard);
        // Passes once the fragment is gone or has no view.
        assertTrue(AppRun.runUntil(dashboard, a -> lockScreen(dashboard) == null, 3000));
    }

    /**
     * Null unless the tagged fragment exists with a view, so callers can poll on it.
     */
    private static DigitalLockFragment lockScreen(FragmentActivity activity) {
        DigitalLockFragment f = (DigitalLockFragment) activity.getSupportFragmentManager().findFragmentByTag("com.privalio.DigitalLockFragment");
        return f != null && f.getView() != null ? f : null;
    }

    /**
     * Has no null guard; it is only called after a wait on lockScreen has passed.
     */
    private static DigitalLockBinding lock(FragmentActivity activity) {
        return DataBindingUtil.getBinding(lockScreen(activity).getView());
    }
}
