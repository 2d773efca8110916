/*
 * With no subscription paid, the Bike tab must show the bike, its dealer and battery cards, and
 * the unpaid connectivity and insurance labels. The Location tab must then lead to the
 * subscription screen offering "Get connected". Tapping it must load the bike's webshop page in
 * the web view. A screenshot is written at each stage, including just before an assertion that may
 * fail, so a failing run still leaves an image of the screen.
 */
package com.privalio.bike.dashboard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.Screenshots;
import com.privalio.Taps;
import com.privalio.axa.R;
import com.privalio.batterystats.SubscriptionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Bike tab shows the selected bike and its dealer, battery, connectivity and insurance
 * cards. Nothing is paid here (subscriptions start unpaid): the cards say so, the Location tab
 * leads to the connectivity screen's "Get connected", which opens the bike's webshop page.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BikeTabStatusTest {
    @Test
    public void anUnpaidRiderSeesTheBikeTabAndTheNotConnectedState() throws Exception {
        FragmentActivity dashboard = BikeTab.open();
        Screenshots.write(dashboard.getWindow().getDecorView(), "bike-tab-unpaid");
        String screen = BikeTab.screen(dashboard);
        // Each text is checked on its own, so a failure names the missing one and prints the whole
        // screen.
        for (String expected : new String[]{"Rita's bike", "Centrum Fietsen", "Your dealer", "Battery", "No connectivity", "Not insured"}) {
            assertTrue(expected + " in " + screen, screen.contains(expected));
        }

        Taps.tap(dashboard.findViewById(R.id.navigation_location));
        // Kept in a variable rather than asserted at once, so the screenshot below is written even
        // when the offer never appears.
        boolean getConnected = AppRun.runUntil(dashboard, a -> Taps.fragment(dashboard, SubscriptionFragment.class) != null
                && Taps.find(Taps.fragment(dashboard, SubscriptionFragment.class).getView(), "Get connected") != null, 10000);
        Screenshots.write(dashboard.getWindow().getDecorView(), "connectivity-unpaid");
        assertTrue(BikeTab.screen(dashboard), getConnected);
        // Get connected opens this bike's webshop page (one "/" after the host).
        assertTrue(Taps.tap(dashboard.getWindow().getDecorView(), "Get connected"));
        // The regex needs the loopback address with any port, one word-character path segment,
        // then webshop?bike_id=1&ref= with a non-empty ref. String.valueOf turns a null URL into
        // "null", which never matches, so the wait continues.
        assertTrue(AppRun.runUntil(dashboard, a -> a.findViewById(R.id.webView) != null && String.valueOf(shadowOf((WebView) a.findViewById(R.id.webView))
                .getLastLoadedUrl()).matches("http://127\\.0\\.0\\.1:\\d+/\\w+/webshop\\?bike_id=1&ref=.+"), 10000));
        Screenshots.write(dashboard.getWindow().getDecorView(), "webshop");
    }
}
