package com.privalio.bike.dashboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.BluetoothBikeStandIn;
import com.privalio.activity.MainActivity;
import com.privalio.axa.R;
import com.privalio.bike.service.BikeRepository;
import com.privalio.bike.service.BikeStateRepository;
import com.privalio.binding.DigitalLockBinding;
import com.privalio.ble2.BleConnectionManager;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.registration.RegistrationRun;
import com.privalio.state.BikeStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The bike's controls over Bluetooth: with the bike paired, the motor control on the Bike tab
 * switches it off by a write to its on/off characteristic, not through the backend; the digital
 * lock screen logs in to the bike with its password from the backend and locks it over Bluetooth,
 * and tells the backend too.
 */
@RunWith(AppTestRunner.class)
public class BluetoothControlsTest {
    @Test
    public void thePairedBikeIsSwitchedOffAndLockedOverBluetooth() throws Exception {
        FragmentActivity first = (FragmentActivity) AppRun.launchLoggedIn("leo@example.com", "pair-bike").get();
        Bike leosBike = new BikeRepository().fetchBike(3).blockingFirst();
        BluetoothBikeStandIn bike = BluetoothBikeStandIn.advertise(leosBike);
        RegistrationRun.pair(first, "FR600001");
        // The state is read from the INSTANCE singleton, which the later launches share with this
        // one.
        assertTrue(AppRun.runUntil(first, a -> BleConnectionManager.INSTANCE.getState() == BikeStatus.Connected, 15000));

        // The rider comes back to the app: the Bike tab, its motor on.
        FragmentActivity dashboard = (FragmentActivity) AppRun.launchLoggedIn("leo@example.com", "pair-bike").get();
        BikeTab.awaitNavigation(dashboard);
        Taps.tap(dashboard.findViewById(R.id.navigation_bike));
        assertTrue(BikeTab.screen(dashboard), AppRun.runUntil(dashboard, a -> BikeTab.screen(a).contains("Motor on"), 10000));
        View motorSwitch = dashboard.findViewById(R.id.motorOnSwitch);
        Taps.tap((View) motorSwitch.getParent());

        UUID onOff = BluetoothBikeStandIn.uuid("10A1");
        // Exactly one write to the on/off characteristic, together with "Motor off", shows the
        // switch went over Bluetooth.
        assertTrue(AppRun.runUntil(dashboard, a -> bike.writesTo(onOff).size() == 1 && BikeTab.screen(a).contains("Motor off"), 10000));
        // TRUE here shows the backend's power state was left unchanged by the switch.
        assertEquals(Boolean.TRUE, new BikeStateRepository().fetchState(3).blockingFirst().isPoweredOn());

        // The digital lock screen, opened from its notification.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("move_to_action", "digital_lock_view").putExtra("bike_id", 3);
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppRun.runUntil(main, a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15000);
        // follow's result is used without a null check, so get throws if nothing was started.
        FragmentActivity lockHost = (FragmentActivity) AppRun.follow().get();
        // Waits for both the lock screen and at least one write to characteristic 1002.
        assertTrue(AppRun.runUntil(lockHost, a -> lock(lockHost) != null && !bike.writesTo(BluetoothBikeStandIn.uuid("1002")).isEmpty(), 15000));
        // The first write to 1002 must be exactly the UTF-8 bytes of the password stored on the
        // backend for this bike.
        assertArrayEquals(leosBike.getBluetoothPassword().getBytes(StandardCharsets.UTF_8), bike.writesTo(BluetoothBikeStandIn.uuid("1002")).get(0));

        // Idle running around the taps lets the confirmation appear before its primary button is
        // pressed.
        AppRun.runUntil(lockHost, a -> false, 500);
        Taps.tap(lock(lockHost).lockButton);
        AppRun.runUntil(lockHost, a -> false, 500);
        Taps.tap(lock(lockHost).actionLayout.primaryButton);
        // One write to 10A3 and the lock button's new label must appear together within 10
        // seconds.
        assertTrue(AppRun.runUntil(lockHost, a -> bike.writesTo(BluetoothBikeStandIn.uuid("10A3")).size() == 1
                && lock(lockHost).lockButton.getText().toString().equals("Digital lock on"), 10000));
        // Locking over Bluetooth must also set the lock flag on the backend.
        assertEquals(Boolean.TRUE, new BikeStateRepository().fetchState(3).blockingFirst().isDigitalLockLocked());
    }

    /**
     * Null until the fragment exists with a view, so it can be polled; afterwards it gives the
     * binding of the current view.
     */
    private static DigitalLockBinding lock(FragmentActivity activity) {
        androidx.fragment.app.Fragment f = activity.getSupportFragmentManager().findFragmentByTag("com.privalio.DigitalLockFragment");
        return f != null && f.getView() != null ? DataBindingUtil.getBinding(f.getView()) : null;
    }
}
