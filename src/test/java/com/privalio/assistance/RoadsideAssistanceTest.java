/*
 * An end-to-end test of roadside assistance for a rider with a paid insurance subscription, which
 * is registered on the backend before the app starts. A Robolectric shadow replaces Geocoder, so
 * every location resolves to one fixed street address. The test opens the More tab, taps the
 * assistance entry and waits for the address, frame number and policy number to appear on screen.
 * It then taps the call button and looks for a dial intent among the started activities.
 */
package com.privalio.assistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.Dash;
import com.privalio.Screenshots;
import com.privalio.Taps;
import com.privalio.axa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.Locale;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RoadsideAssistanceTest.AmsterdamGeocoder.class)
public class RoadsideAssistanceTest {

    /** The phone's geocoder, answering every point with one street address. */
    @Implements(Geocoder.class)
    public static class AmsterdamGeocoder {
        /**
         * Only getFromLocation is replaced. The coordinates and the max count are ignored, and the
         * list always holds one Address with its street, house number and city set.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address address = new Address(Locale.US);
            address.setThoroughfare("Damrak");
            address.setSubThoroughfare("1");
            address.setLocality("Amsterdam");
            return List.of(address);
        }
    }

    @Test
    public void anInsuredRiderSeesAddressFrameAndPolicyAndCallsAssistance() throws Exception {
        // Registered before Dash.open, so the app sees the paid subscription from its very first
        // load.
        AppTestRunner.backend.pay(1, "insurance");
        try (ActivityController<? extends Activity> dashboard = Dash.open()) {
            Activity a = dashboard.get();
            // Its result is not asserted, because the longer wait below decides whether the entry
            // appeared.
            Dash.tab(a, R.id.navigation_more, x -> Taps.find(x.getWindow().getDecorView(), "Roadside assistance") != null);
            // on a busy machine the More tab's items may take longer than Dash.tab waits
            assertTrue(AppRun.texts(a.getWindow().getDecorView()).toString(),
                    AppRun.runUntil(a, x -> Taps.find(x.getWindow().getDecorView(), "Roadside assistance") != null, 15000));
            assertTrue(Taps.tap(a.getWindow().getDecorView(), "Roadside assistance"));
            // The expected address line is the shadow's street followed by its house number, then
            // a comma and the city.
            assertTrue(AppRun.texts(a.getWindow().getDecorView()).toString(), AppRun.runUntil(a,
                    x -> AppRun.texts(x.getWindow().getDecorView()).containsAll(List.of("Damrak 1, Amsterdam", "FR100001", "POL-778899")), 8000));

            Screenshots.write(a.getWindow().getDecorView(), "roadside-assistance");
            assertTrue(Taps.tap(a.getWindow().getDecorView(), "Call assistance"));
            Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Skips other started activities until it finds one with ACTION_DIAL, and ends at null
            // when none was started.
            while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) {
                dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // String.valueOf turns a missing intent into the text null, so the assertion reports a
            // mismatch instead of a NullPointerException.
            assertEquals("tel:+15550100", String.valueOf(dial == null ? null : dial.getData()));
        }
    }
}
