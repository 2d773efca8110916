/*
 * Marks the insurance subscription of bike 1 paid on the test backend, then opens the Bike tab. It
 * waits for the insurance card and taps it. The details must show the policy number, coverage text
 * and both dates in a single snapshot of the screen text.
 */
package com.privalio.batterystats;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.Screenshots;
import com.privalio.bike.dashboard.BikeTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The insurance card opens the insurance details with the policy from the backend. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InsuranceDetailsTest {
    @Test
    public void insuranceCardShowsPolicy() throws Exception {
        // Recorded before open, so the dashboard's first load already sees the paid policy.
        AppTestRunner.backend.pay(1, "insurance");
        FragmentActivity dashboard = BikeTab.open();
        // card returns null until the fragment has a view, and BikeTab.tap dereferences it, so the
        // card must exist before the tap.
        AppRun.runUntil(dashboard, a -> BikeTab.card(dashboard, "InsuranceCard") != null, 10000);
        // A fixed 400 ms of idle running, since a false predicate never ends the wait early.
        AppRun.runUntil(dashboard, a -> false, 400);
        BikeTab.tap(dashboard, "InsuranceCard");
        // All four texts must appear in the same read of the screen; the failure message is the
        // text read before the wait.
        assertTrue(BikeTab.screen(dashboard), AppRun.runUntil(dashboard, a -> {
            String s = BikeTab.screen(a);
            return s.contains("Policy number | POL-778899") && s.contains("Theft and damage (casco), Example Insurance")
                    && s.contains("Starting date | 01-06-2026") && s.contains("Expiration date | 01-06-2027");
        }, 10000));
        Screenshots.write(dashboard.getWindow().getDecorView(), "insurance");
    }
}
