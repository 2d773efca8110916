/*
 * Opens the bike dashboard and taps the dealer card. It then polls for up to ten seconds until the
 * screen text holds both the linked dealer's address and its phone number. The screen dump serves
 * as the failure message.
 */
package com.privalio.dealer;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.bike.dashboard.BikeTab;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The dealer card opens the linked dealer with its address and contact details. */
@RunWith(AppTestRunner.class)
public class DealerCardTest {
    @Test
    public void dealerCardShowsLinkedDealer() throws Exception {
        FragmentActivity dashboard = BikeTab.open();
        BikeTab.tap(dashboard, "DealerCard");
        assertTrue(BikeTab.screen(dashboard), AppRun.runUntil(dashboard,
                a -> BikeTab.screen(a).contains("Damrak 10, 1012AB Amsterdam") && BikeTab.screen(a).contains("+31200000001"), 10000));
    }
}
