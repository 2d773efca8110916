/*
 * Drives the settings list as a user the rider's bike is shared with. Tapping Share your bike must
 * show a not-owner sheet while the settings fragment stays in place. Dismiss then hides that
 * sheet. Crash detection on the unpaid bike must raise a sheet whose card says No connectivity.
 * Each state is written to a screenshot, and native graphics mode makes those screenshots render
 * real pixels.
 */
package com.privalio.settings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.Dash;
import com.privalio.Screenshots;
import com.privalio.Taps;
import com.privalio.axa.R;
import com.privalio.binding.SettingsBinding;
import com.privalio.ride.RideScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsGateTest {

    @Test
    public void aFriendOfTheOwnerGetsTheNotOwnerSheetInsteadOfTheSharingScreen() throws Exception {
        // demo@example.com has accepted an invite to the rider's bike: it is shared with them
        try (ActivityController<? extends Activity> dashboard = Dash.open("demo@example.com", "demo-password")) {
            FragmentActivity a = (FragmentActivity) dashboard.get();
            // The failure message lists the texts on screen, so a tab that never shows the sharing
            // row reports what was there instead.
            assertTrue(AppRun.texts(a.getWindow().getDecorView()).toString(), Dash.tab(a, R.id.navigation_more,
                    x -> Taps.find(x.getWindow().getDecorView(), "Share your bike") != null));
            // The sheet must be absent before the tap, so its later appearance can only come from
            // the tap.
            assertNull(Taps.find(a.getWindow().getDecorView(), "Only the bike owner can change these settings."));
            assertTrue(Taps.tap(a.getWindow().getDecorView(), "Share your bike"));
            // This wait's result is not asserted; the assertNotNull below reports the screen texts
            // if the sheet never came.
            AppRun.runUntil(a, x -> Taps.find(x.getWindow().getDecorView(), "Only the bike owner can change these settings.") != null, 3000);
            assertNotNull(AppRun.texts(a.getWindow().getDecorView()).toString(),
                    Taps.find(a.getWindow().getDecorView(), "Only the bike owner can change these settings."));
            // no invite screen was opened over the settings
            assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.level_container) instanceof com.privalio.settings.fragment.SettingsFragment);
            Screenshots.write(a.getWindow().getDecorView(), "settings-not-owner");

            // "Dismiss" closes the sheet
            assertTrue(Taps.tap(a.getWindow().getDecorView(), a.getString(R.string.dismiss)));
            // The sheet must disappear within three seconds after Dismiss.
            assertTrue(AppRun.runUntil(a, x -> Taps.find(x.getWindow().getDecorView(), "Only the bike owner can change these settings.") == null, 3000));
            Screenshots.write(a.getWindow().getDecorView(), "settings-sheet-dismissed");

            // the bike is unpaid: Crash detection gets the no-connectivity sheet, titled so
            assertTrue(Taps.tap(a.getWindow().getDecorView(), "Crash detection"));
            assertTrue(AppRun.runUntil(a, x -> Taps.find(x.getWindow().getDecorView(), "Some settings need connectivity.") != null, 3000));
            Screenshots.write(a.getWindow().getDecorView(), "settings-no-connectivity");
            // Reaches the fragment's field named binding through RideScreens.field to get the
            // action sheet's card view. This means No connectivity is looked for only inside the
            // sheet, not in the list behind it.
            View sheet = ((SettingsBinding) RideScreens.field(a.getSupportFragmentManager().findFragmentById(R.id.level_container), "binding")).actionSheet.cardView;
            assertNotNull(AppRun.texts(sheet).toString(), Taps.find(sheet, "No connectivity"));
        }
    }
}
