/*
 * Registers a second bike on the backend, opens the dashboard's switch-bike setting and taps that
 * bike's row in the BikeSwitchFragment. The choice is judged three ways. Robolectric must record a
 * new activity start. The default shared preferences must hold the new bike's id under
 * selected_bike_id. The AppStore's bike state must report that bike as selected.
 */
package com.privalio.bikeswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.bike.dashboard.BikeTab;
import com.privalio.bike.service.BikeRepository;
import com.privalio.bike.service.UserRepository;
import com.privalio.bikeswitch.view.BikeSwitchFragment;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.store.AppStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.privalio.Screenshots;

/**
 * With a second bike registered, Settings "switch bike" lists both; choosing the other one
 * keeps it as the selection (pref selected_bike_id) and reopens the dashboard with it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BikeSwitchTest {
    @Test
    public void choosingTheOtherBikeSelectsIt() throws Exception {
        new UserRepository().login("rider@example.com", "secret123").blockingFirst();
        // The returned Bike supplies the id that both the preference and the store are compared
        // against at the end.
        Bike second = new BikeRepository().registerBikeWithImei("Second bike", "356938035643817", "IMEI-2001").blockingFirst();
        FragmentActivity dashboard = BikeTab.open();
        BikeTab.chooseSetting(dashboard, "switch_bike");
        Fragment switcher = dashboard.getSupportFragmentManager().findFragmentByTag("bike_switch");
        assertTrue(BikeTab.screen(dashboard), BikeTab.screen(dashboard).contains("Second bike"));

        // Clears any activity starts already recorded, so the wait below only reacts to a start
        // made after the tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screenshots.write(dashboard.getWindow().getDecorView(), "bike-switch");
        // The instanceof check runs first, so a missing or different fragment fails the assertion
        // without the tap being tried.
        assertTrue(switcher instanceof BikeSwitchFragment && Taps.tap(switcher.getView(), "Second bike"));
        assertTrue(AppRun.runUntil(dashboard, a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
        // The default of 0 makes a missing preference fail the comparison, unless the new bike's
        // id were itself 0.
        assertEquals(second.getId(), PreferenceManager.getDefaultSharedPreferences(dashboard).getInt("selected_bike_id", 0));
        assertEquals(second.getId(), AppStore.getAppStore().getState().getBikeState().getSelected().getId());
    }
}
