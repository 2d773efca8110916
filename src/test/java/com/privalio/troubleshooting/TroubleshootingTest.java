package com.privalio.troubleshooting;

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

import java.util.Collections;

@RunWith(AppTestRunner.class)
public class TroubleshootingTest {

    @Test
    public void theChecksOfPhoneStatusPageAndBikeHealthFindNoIssues() throws Exception {
        try (ActivityController<? extends Activity> dashboard = Dash.open()) {
            Activity a = dashboard.get();
            Dash.tab(a, R.id.navigation_more, x -> Taps.find(x.getWindow().getDecorView(), "Troubleshooting") != null);
            assertTrue(Taps.tap(a.getWindow().getDecorView(), "Troubleshooting"));
            // device, system status page (GET status.json) and bike health (GET bike/1/health)
            assertTrue(AppRun.texts(a.getWindow().getDecorView()).toString(), AppRun.runUntil(a,
                    x -> Collections.frequency(AppRun.texts(x.getWindow().getDecorView()), "No issues") == 3, 10000));
        }
    }
}
