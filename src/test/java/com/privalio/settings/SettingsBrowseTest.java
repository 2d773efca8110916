/*
 * Checks the More tab of the dashboard for the default rider after insurance is paid for id 1.
 * Every settings and help row that applies must be listed. The rows for switching bikes and for
 * finding a dealer must be absent.
 */
package com.privalio.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.Dash;
import com.privalio.Taps;
import com.privalio.axa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(AppTestRunner.class)
public class SettingsBrowseTest {

    @Test
    public void theMoreTabListsTheItemsThatApplyToTheRidersOnlyBike() throws Exception {
        // The payment is made before Dash.open, so the dashboard and its settings load with
        // insurance already paid.
        AppTestRunner.backend.pay(1, "insurance");
        try (ActivityController<? extends Activity> dashboard = Dash.open()) {
            Activity a = dashboard.get();
            // Dash.tab switches tabs and waits until the Troubleshooting row exists, so the list
            // is filled before all its texts are read at once.
            assertTrue("settings not shown", Dash.tab(a, R.id.navigation_more,
                    x -> Taps.find(x.getWindow().getDecorView(), "Troubleshooting") != null));
            List<String> texts = AppRun.texts(a.getWindow().getDecorView());
            // containsAll ignores order and extra rows. The message prints every text found, so a
            // failure shows what was actually there.
            assertTrue(texts.toString(), texts.containsAll(List.of("Rita's bike", "Share your bike", "Notifications",
                    "Crash detection", "Report stolen", "Roadside assistance", "Remove bike", "Add a bike",
                    "Help", "Troubleshooting", "FAQ", "Privacy statement")));
            // one bike: nothing to switch to; the dealer finder is hidden in this brand
            assertFalse(texts.contains("Switch bike"));
            // A missing row passes here whether it is hidden or was never built, since only the
            // collected texts are searched.
            assertFalse(texts.contains("Find a dealer"));
        }
    }
}
