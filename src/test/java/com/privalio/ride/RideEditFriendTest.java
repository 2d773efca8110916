/*
 * A friend with access to the rider's bike opens the rider's newest ride and tries to edit it. The
 * test checks that only the not-allowed card appears and no edit screen opens, then that Dismiss
 * removes the card. The ride list is reached through RideScreens, and the row is tapped through
 * its first clickable view.
 */
package com.privalio.ride;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.Screenshots;
import com.privalio.Taps;
import com.privalio.component.phoneasgps.fragment.RideSummaryFragment;
import com.privalio.ride.list2.RideDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A friend the bike is shared with opens the rider's ride: Edit ride tells that editing is not allowed, Dismiss
 * closes that card. (Its own class: the app keeps its signed-in user and singletons for the whole JVM, which
 * RideEditTest's rider needs.)
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RideEditFriendTest {

    @Test
    public void aFriendIsToldTheRidersRideCannotBeEdited() throws Exception {
        // Bike 1 is paid for "connectivity" on the test backend, the same setup RideEditTest makes
        // before opening rides.
        AppTestRunner.backend.pay(1, "connectivity");
        // demo@example.com has accepted an invite to the rider's bike 1, whose rides are the rider's
        FragmentActivity a = (FragmentActivity) AppRun.launchLoggedIn("demo@example.com", "demo-password").get();
        // The list's RecyclerView is read from the fragment's private binding by field name.
        RecyclerView rows = (RecyclerView) RideScreens.field(RideScreens.field(RideScreens.openRideList(a), "binding"), "rideList");
        // Row 0 is the month header, row 1 the newest ride.
        Taps.tap(RideScreens.clickable(rows.getChildAt(1)));
        AppRun.runUntil(a, x -> Taps.fragment(a, RideDetailsFragment.class) != null, 5000);
        RideDetailsFragment details = Taps.fragment(a, RideDetailsFragment.class);
        // The Edit ride action appears only once the details have loaded, so the test waits for it
        // before tapping.
        assertTrue(AppRun.runUntil(a, x -> Taps.find(details.getView(), "Edit ride") != null, 5000));
        assertTrue(Taps.tap(details.getView(), "Edit ride"));
        AppRun.runUntil(a, x -> Taps.find(details.getView(), "Editing not allowed") != null, 3000);
        // Frames are run on the details view so the card is fully drawn before the screenshot.
        Taps.frames(details.getView(), 1000);
        Screenshots.write(a.getWindow().getDecorView(), "ride-edit-not-allowed");
        assertTrue(AppRun.texts(details.getView()).toString(), Taps.find(details.getView(), "Editing not allowed") != null);
        // With editing refused, the edit screen (RideSummaryFragment) must never be added.
        assertNull(Taps.fragment(a, RideSummaryFragment.class));

        assertTrue(Taps.tap(details.getView(), "Dismiss"));
        // Both the card's message and its Dismiss button must be gone for the card to count as
        // closed.
        AppRun.runUntil(a, x -> Taps.find(details.getView(), "Editing not allowed") == null, 3000);
        assertNull(Taps.find(details.getView(), "Editing not allowed"));
        assertNull(Taps.find(details.getView(), "Dismiss"));
    }
}
