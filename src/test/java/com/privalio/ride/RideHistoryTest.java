/*
 * Logs the rider in and clears the name of ride 102 on the backend. It then opens the ride list
 * and checks that the three ride names appear in the right order. The unnamed ride must show a
 * name built from its weekday and time of day.
 */
package com.privalio.ride;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.bike.service.RideRepository;
import com.privalio.bike.service.UserRepository;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ride.list2.RideListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The ride card's title opens the ride history, newest first; a ride without a name shows its weekday-and-period name. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class RideHistoryTest {

    @Test
    public void theRideListShowsTheBikesRidesNewestFirst() throws Exception {
        AppTestRunner.backend.pay(1, "connectivity");
        // The login runs through UserRepository first, before the repository reads and patches
        // that follow.
        new UserRepository().login("rider@example.com", "secret123").blockingFirst();
        // The Sunday tour (Sunday 6 December, 14:10 UTC) loses its name.
        Ride tour = new RideRepository().fetchRide(102).blockingFirst();
        // An empty name, patched to the backend, makes the list fall back to its generated name.
        tour.setName("");
        new RideRepository().patchRide(tour).blockingFirst();
        ActivityController<? extends Activity> dashboard = RiderDashboard.open();
        FragmentActivity a = (FragmentActivity) dashboard.get();

        RideListFragment list = RideScreens.openRideList(a);

        List<String> names = Arrays.asList("Groceries", "Sunday afternoon ride", "Commute");
        List<String> texts = AppRun.texts(list.getView());
        List<String> shown = new java.util.ArrayList<>(texts);
        // retainAll keeps the screen's texts that are among the expected names, in screen order.
        // Comparing with names therefore checks the order, and it also fails if a name appears
        // twice or not at all.
        shown.retainAll(names);
        assertEquals(texts.toString(), names, shown);
    }
}
