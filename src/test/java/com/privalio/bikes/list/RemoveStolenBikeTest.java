/*
 * Checks that a bike with an open theft case cannot be removed. After login it files a theft case
 * for bike 1 through TheftCaseService. It then chooses the remove setting and expects the
 * locked-settings message in place of the removal fragment.
 */
package com.privalio.bikes.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.bike.dashboard.BikeTab;
import com.privalio.bike.service.BikeRepository;
import com.privalio.bike.service.TheftCaseService;
import com.privalio.bike.service.UserRepository;
import com.privalio.ctkit.sdk.data.TheftCase;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A bike reported stolen can't be removed; Settings shows the stolen sheet instead. */
@RunWith(AppTestRunner.class)
public class RemoveStolenBikeTest {
    @Test
    public void stolenBikeIsNotRemoved() throws Exception {
        new UserRepository().login("rider@example.com", "secret123").blockingFirst();
        TheftCase theft = new TheftCase();
        theft.setBikeId(1);
        // The theft case exists before BikeTab.open is called, so the dashboard is opened with the
        // bike already reported stolen.
        new TheftCaseService().createTheftCase(theft).blockingFirst();
        FragmentActivity dashboard = BikeTab.open();
        BikeTab.chooseSetting(dashboard, "remove_bike");
        // The screen text dump is the failure message, so a failed wait shows what was on screen
        // instead.
        assertTrue(BikeTab.screen(dashboard), AppRun.runUntil(dashboard,
                a -> BikeTab.screen(a).contains("Settings are locked while your bike is reported stolen."), 5000));
        // No removal fragment was added, and the backend still holds exactly one bike.
        assertNull(dashboard.getSupportFragmentManager().findFragmentByTag("bike_remove"));
        assertEquals(1, new BikeRepository().fetchAllBikes().blockingFirst().size());
    }
}
