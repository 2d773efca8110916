/*
 * Registers an IMEI bike. The form looks up activation code IMEI-2001, the IMEI step opens, and
 * RegistrationRun.scanImei feeds the scanner the label content "IMEI:356938035643817;". The test
 * then expects the customise screen to start. The repository must hold one bike whose IMEI is
 * "356938035643817", the digits alone without the "IMEI:" prefix or the trailing semicolon.
 */
package com.privalio.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.bike.service.BikeRepository;
import com.privalio.bikeregistration.imei.EnterImeiFragment;
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity;
import com.privalio.ctkit.sdk.data.Bike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** An IMEI bike, found by its activation code, is registered with the IMEI scanned from its label. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ImeiRegistrationTest {

    @Test
    public void theScannedImeiRegistersTheBikeAndOpensTheCustomiseScreen() throws Exception {
        RegistrationRun.newRider("imei@example.com");
        try (ActivityController<? extends Activity> controller = RegistrationRun.launchToForm()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            RegistrationRun.lookUp(activity, "IMEI-2001");
            // The result is not checked here, but scanImei reads EnterImeiFragment directly, so
            // the step has to be shown by then.
            AppRun.runUntil(activity, a -> Taps.fragment(activity, EnterImeiFragment.class) != null, 10000);
            RegistrationRun.scanImei(activity, "IMEI:356938035643817;");

            assertTrue(AppRun.runUntil(activity, a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(BikeCustomiseActivity.class.getName(), next.getComponent().getClassName());
            List<Bike> bikes = new BikeRepository().fetchAllBikes().blockingFirst();
            assertEquals(1, bikes.size());
            assertEquals("356938035643817", bikes.get(0).getImei());
            // The customise intent's bike_id must point at the newly stored bike.
            assertEquals(bikes.get(0).getId(), next.getIntExtra("bike_id", -1));
        }
    }
}
