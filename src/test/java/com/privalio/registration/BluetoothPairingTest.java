/*
 * Logs in as a rider who already owns bike 3 and lets BluetoothBikeStandIn advertise that bike as
 * the repository returns it. It then walks the new-bike pairing flow with frame number FR600001
 * through RegistrationRun.pair. Success needs both sides: the app's BleConnectionManager must
 * report Connected and the advertised bike must report a connection. After that, the next started
 * activity must be the customise screen for bike 3.
 */
package com.privalio.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.BluetoothBikeStandIn;
import com.privalio.bike.service.BikeRepository;
import com.privalio.ble2.BleConnectionManager;
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity;
import com.privalio.state.BikeStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A frame-number-only bike that is already the rider's is looked up by its frame number
 * (More, new bike) and paired over Bluetooth: permission step, bike search, then the app finds the
 * bike under its Bluetooth name from the backend and connects; the customise screen opens next.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BluetoothPairingTest {
    @Test
    public void theRidersBikeIsFoundByItsFrameNumberAndPaired() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) AppRun.launchLoggedIn("leo@example.com", "pair-bike").get();
        BluetoothBikeStandIn bike = BluetoothBikeStandIn.advertise(new BikeRepository().fetchBike(3).blockingFirst());

        RegistrationRun.pair(dashboard, "FR600001");

        // The manager's current state is the failure message, so a timeout shows where the
        // connection stopped.
        assertTrue(BleConnectionManager.INSTANCE.getState().toString(), AppRun.runUntil(dashboard,
                a -> BleConnectionManager.INSTANCE.getState() == BikeStatus.Connected && bike.isConnected(), 15000));
        // get, unlike peek, consumes the intent. Its bike_id must match the bike that was
        // advertised.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BikeCustomiseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("bike_id", -1));
    }
}
