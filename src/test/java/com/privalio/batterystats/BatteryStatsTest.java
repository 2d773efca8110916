/*
 * Opens the Bike tab as the seeded rider and taps the battery card. It then waits for the seeded
 * charge and range, checks the timing rows and saves a screenshot. Fixed qualifiers and native
 * graphics make the screenshot render at one size.
 */
package com.privalio.batterystats;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.bike.dashboard.BikeTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.privalio.Screenshots;

/** The battery card opens the battery screen with the charge and range of the bike, and its labelled times. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BatteryStatsTest {
    @Test
    public void batteryCardShowsChargeAndRange() throws Exception {
        FragmentActivity dashboard = BikeTab.open();
        BikeTab.tap(dashboard, "BatteryCard");
        // The message argument is evaluated before the wait runs, so on a timeout it shows the
        // screen text as it was when the tap finished.
        assertTrue(BikeTab.screen(dashboard), AppRun.runUntil(dashboard,
                a -> BikeTab.screen(a).contains("82%") && BikeTab.screen(a).contains("64 km range left"), 10000));
        // screen joins texts with " | " in the order AppRun.texts gives them. This checks three
        // labels, each followed by N/A, adjacent and in this order.
        assertTrue(BikeTab.screen(dashboard), BikeTab.screen(dashboard).contains("Riding | N/A | Idle | N/A | Charging | N/A"));
        Screenshots.write(dashboard.getWindow().getDecorView(), "battery");
    }
}
