/*
 * Opens the newest ride (Groceries, id 103) from the ride list and renames and rates it on the
 * edit screen. Each change is checked on the details screen and on the backend. The test then uses
 * the delete sheet: Keep ride changes nothing, and Yes, delete ride removes the ride. openEdit is
 * called again before deleting, because saving returns to the details screen. Counts and ids come
 * from the backend's seeded rides.
 */
package com.privalio.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.Screenshots;
import com.privalio.binding.FragmentRideSummaryBinding;
import com.privalio.bike.service.RideRepository;
import com.privalio.component.phoneasgps.fragment.RideSummaryFragment;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ride.list2.RideDetailsFragment;
import com.privalio.ride.list2.RideListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** A ride of the list is opened, renamed and rated from its edit screen, then kept and deleted. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RideEditTest {

    @Test
    public void aRideIsRenamedRatedAndDeleted() throws Exception {
        // Bike 1 is paid for "connectivity" on the test backend before the dashboard opens.
        AppTestRunner.backend.pay(1, "connectivity");
        ActivityController<? extends Activity> dashboard = RiderDashboard.open();
        FragmentActivity a = (FragmentActivity) dashboard.get();
        RideListFragment list = RideScreens.openRideList(a);
        Screenshots.write(a.getWindow().getDecorView(), "ride-list");
        // The list's RecyclerView is read from the fragment's private binding.
        RecyclerView rows = (RecyclerView) RideScreens.field(RideScreens.field(list, "binding"), "rideList");
        // Row 0 is the month header, row 1 the newest ride, Groceries (id 103).
        Taps.tap(RideScreens.clickable(rows.getChildAt(1)));
        AppRun.runUntil(a, x -> Taps.fragment(a, RideDetailsFragment.class) != null, 5000);
        RideDetailsFragment details = Taps.fragment(a, RideDetailsFragment.class);
        // The details screen fills in after opening, so the test waits for the ride's name before
        // the screenshot.
        AppRun.runUntil(a, x -> AppRun.texts(details.getView()).contains("Groceries"), 5000);
        Screenshots.write(a.getWindow().getDecorView(), "ride-details");

        RideSummaryFragment edit = openEdit(a, details);
        FragmentRideSummaryBinding form = (FragmentRideSummaryBinding) RideScreens.field(edit, "binding");
        Screenshots.write(a.getWindow().getDecorView(), "ride-edit");
        Taps.type((EditText) form.input, "Evening loop");
        // The third rating star is tapped, which sets the rating to 3, as checked against the
        // backend below.
        Taps.tap((View) RideScreens.field(form, "ratingStar3Icon"));
        assertTrue(Taps.tap(edit.getView(), "Save"));
        AppRun.runUntil(a, x -> AppRun.texts(details.getView()).contains("Evening loop"), 5000);
        assertTrue(AppRun.texts(details.getView()).contains("Evening loop"));
        // The ride is read back from the backend, which proves that Save reached the server and
        // did not only update the screen.
        Ride saved = new RideRepository().fetchRide(103).blockingFirst();
        assertEquals("Evening loop", saved.getName());
        assertEquals(Integer.valueOf(3), saved.getRating());

        // Saving leaves the edit screen, so it is opened again for the delete steps.
        edit = openEdit(a, details);
        assertTrue(Taps.tap(edit.getView(), "Delete ride"));
        // edit is reassigned above and so cannot be used inside a lambda; sheet is an effectively
        // final copy for the waits.
        RideSummaryFragment sheet = edit;
        AppRun.runUntil(a, x -> AppRun.texts(sheet.getView()).contains("Do you want to delete this ride?"), 3000);
        assertTrue(AppRun.texts(edit.getView()).contains("Do you want to delete this ride?"));
        Screenshots.write(a.getWindow().getDecorView(), "ride-delete-sheet");
        // "Keep ride" closes the sheet and sends nothing: the ride stays
        assertTrue(Taps.tap(edit.getView(), "Keep ride"));
        // A fixed one-second wait gives any request time to arrive before the ride count is
        // checked.
        AppRun.runUntil(a, x -> false, 1000);
        // All three seeded rides must still exist after Keep ride.
        assertEquals(3, new RideRepository().fetchRidesPage(1, 1, 50).blockingFirst().getData().size());
        assertTrue(Taps.tap(edit.getView(), "Delete ride"));
        AppRun.runUntil(a, x -> Taps.find(sheet.getView(), "Yes, delete ride") != null, 3000);
        assertTrue(Taps.tap(edit.getView(), "Yes, delete ride"));
        // The test waits on the list screen, where the deleted ride must disappear.
        AppRun.runUntil(a, x -> !AppRun.texts(list.getView()).contains("Evening loop"), 5000);
        assertFalse(AppRun.texts(list.getView()).contains("Evening loop"));
        List<Integer> left = new ArrayList<>();
        for (Ride ride : new RideRepository().fetchRidesPage(1, 1, 50).blockingFirst().getData()) {
            left.add(ride.getId());
        }
        // Only the two older rides remain, still newest first.
        assertEquals(List.of(102, 101), left);
    }

    /**
     * The edit screen is opened and returned once its content is bound.
     */
    private static RideSummaryFragment openEdit(FragmentActivity a, RideDetailsFragment details) throws Exception {
        // The edit card of the details screen (onReset) opens the edit screen.
        Taps.tap((View) RideScreens.field(RideScreens.field(details, "binding"), "batteryContainer"));
        // The fragment existing is not enough. The wait also needs its view to exist and to
        // contain "Kilometres", which shows that the ride's data has been bound.
        AppRun.runUntil(a, x -> {
            RideSummaryFragment f = Taps.fragment(a, RideSummaryFragment.class);
            return f != null && f.getView() != null && AppRun.texts(f.getView()).contains("Kilometres");
        }, 5000);
        return Taps.fragment(a, RideSummaryFragment.class);
    }
}
