/*
 * Without a paired bike, the motor control on the Bike tab must change power through the backend.
 * The switch must first read on. A tap must flip it off with "Motor off" shown. The backend state
 * of bike 1 must then report powered off.
 */
package com.privalio.bike.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.axa.R;
import com.privalio.bike.service.BikeStateRepository;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * On the Bike tab, a tap on the motor control switches the seeded bike (powered on) off
 * without a Bluetooth connection, through the backend (POST bike/{id}/state, then GET state), and
 * the control shows it.
 */
@RunWith(AppTestRunner.class)
public class BikePowerTest {
    @Test
    public void tappingTheMotorSwitchesTheBikeOff() throws Exception {
        FragmentActivity dashboard = BikeTab.open();
        // Looked up once and then polled in both waits, so both read this same view instance.
        View motorSwitch = dashboard.findViewById(R.id.motorOnSwitch);
        assertTrue(BikeTab.screen(dashboard), AppRun.runUntil(dashboard,
                a -> BikeTab.screen(a).contains("Motor on") && ((android.widget.Checkable) motorSwitch).isChecked(), 5000));

        // The tap is delivered to the switch's parent view rather than the switch itself.
        Taps.tap((View) motorSwitch.getParent());

        assertTrue(BikeTab.screen(dashboard), AppRun.runUntil(dashboard,
                a -> BikeTab.screen(a).contains("Motor off") && !((android.widget.Checkable) motorSwitch).isChecked(), 10000));
        // Checks the stored state, not only the screen; comparing with Boolean.FALSE makes a null
        // result fail too.
        assertEquals(Boolean.FALSE, new BikeStateRepository().fetchState(1).blockingFirst().isPoweredOn());
    }
}
