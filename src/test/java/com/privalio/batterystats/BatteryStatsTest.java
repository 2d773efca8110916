package com.privalio.batterystats;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.bike.dashboard.BikeTab;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The battery card opens the battery screen with the charge and range of the bike. */
@RunWith(AppTestRunner.class)
public class BatteryStatsTest {
    @Test
    public void batteryCardShowsChargeAndRange() throws Exception {
        FragmentActivity dashboard = BikeTab.open();
        BikeTab.tap(dashboard, "BatteryCard");
        assertTrue(BikeTab.screen(dashboard), AppRun.runUntil(dashboard,
                a -> BikeTab.screen(a).contains("82%") && BikeTab.screen(a).contains("64 km range left"), 10000));
    }
}
