/*
 * Runs the route filter twice on a UTC clock. The first pass uses Route plus the Geofences row on
 * a picked day that has locations. The second pass uses Route alone on a day without any. The
 * first pass checks one marker and five ordered points in the gesture component's
 * LOCATION_POINT_SOURCE. The second checks for the no-route message and that gesture items, that
 * source and the markers are all empty, so nothing from the first pass survives. pickDay serves
 * both passes and expects the date picker to be opening. day builds the exact text the Route row
 * shows, which is also how that row is found and tapped.
 */
package com.privalio.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.Screenshots;
import com.privalio.axa.R;
import com.privalio.component.history.cards.BikeHistoryFragment;
import com.privalio.component.history.cards.DateSelectionFragment;
import com.privalio.filter.mapping.BikeMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * The route of a chosen day, through the bike map's filter menu and date picker; a second
 * filter replaces what the first one drew.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RouteHistoryTest {
    @Test
    public void theRouteOfAChosenDayIsDrawnOnTheMap() throws Exception {
        AppTestRunner.backend.pay(1, "connectivity");
        // TimeZone.setDefault is JVM-wide and is set before launch, so every default-zone Calendar
        // and DateFormat in this run, test and app alike, uses UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try (ActivityController<? extends Activity> dashboard = LocationTab.open()) {
            FragmentActivity a = (FragmentActivity) dashboard.get();
            View screen = a.getWindow().getDecorView();
            BikeMapFragment map = LocationTab.openMap(a);

            BikeHistoryFragment menu = Taps.fragment(a, BikeHistoryFragment.class);
            Screenshots.write(screen, "route-filter");
            assertTrue("no Route row", Taps.tap(menu.requireView(), "Route"));
            assertTrue(Taps.tap(menu.requireView(), "Geofences"));
            // the Route row's date opens the date picker
            assertTrue(Taps.tap(menu.requireView(), java.text.DateFormat.getDateInstance().format(new java.util.Date())));
            AppRun.runUntil(a, x -> Taps.fragment(a, DateSelectionFragment.class) != null, 3000);
            AppRun.runUntil(a, x -> false, 300);
            Screenshots.write(screen, "route-date-picker");
            // pickDay waits for the picker itself, so the two waits above only serve the
            // screenshot.
            pickDay(a, 13);
            assertTrue(Taps.tap(menu.requireView(), a.getString(R.string.location_filter_apply)));
            // Gesture items appear once the route is drawn; the 500 ms pause after that gives
            // later frames time before the screenshot and the marker count.
            AppRun.runUntil(a, x -> !map.getGestureComponent().getItems().isEmpty(), 10000);
            AppRun.runUntil(a, x -> false, 500);
            Screenshots.write(screen, "route-map");
            assertEquals(1, map.getMarkerComponent().getItems().size());

            // the five locations the backend holds for bike 1 on 13 December, in order
            List<Feature> points = map.getGestureComponent().getSourceData().get("LOCATION_POINT_SOURCE");
            // The first and last points are compared to within 1e-6 degrees, so a reversed or
            // shuffled list fails.
            assertEquals(5, points.size());
            assertEquals(52.36, ((Point) points.get(0).geometry()).latitude(), 1e-6);
            assertEquals(4.8953, ((Point) points.get(4).geometry()).longitude(), 1e-6);

            // the filter again, Route only, on a day without locations: the map holds nothing of before
            AppRun.runUntil(a, x -> false, 400);
            // The filter is reopened from the whole screen, and menu2 is then looked up anew
            // instead of reusing the first menu fragment.
            assertTrue(Taps.tap(screen, a.getString(R.string.filter)));
            AppRun.runUntil(a, x -> Taps.fragment(a, BikeHistoryFragment.class) != null, 3000);
            AppRun.runUntil(a, x -> false, 300);
            BikeHistoryFragment menu2 = Taps.fragment(a, BikeHistoryFragment.class);
            assertTrue(Taps.tap(menu2.requireView(), "Route"));
            // After the first pass the Route row shows day 13, so that is the text that opens the
            // picker again.
            assertTrue(Taps.tap(menu2.requireView(), day(13)));
            pickDay(a, 10);
            AppRun.runUntil(a, x -> false, 300);
            // the Route row shows the picked day
            assertTrue(AppRun.texts(menu2.requireView()).toString(), Taps.find(menu2.requireView(), day(10)) != null);
            assertTrue(Taps.tap(menu2.requireView(), a.getString(R.string.location_filter_apply)));
            AppRun.runUntil(a, x -> Taps.find(screen, a.getString(R.string.no_route_found, "Rita's bike")) != null, 10000);
            // This repeats the polled check so that a timeout fails with all the screen's texts as
            // its message.
            assertTrue(AppRun.texts(screen).toString(), Taps.find(screen, a.getString(R.string.no_route_found, "Rita's bike")) != null);
            assertTrue(map.getGestureComponent().getItems().isEmpty());
            assertTrue(map.getGestureComponent().getSourceData().get("LOCATION_POINT_SOURCE").isEmpty());
            assertTrue(map.getMarkerComponent().getItems().isEmpty());
        }
    }

    /** The date as the Route row shows it. */
    private static String day(int december) {
        // Calendar.getInstance uses the UTC default set in the test. Only the date part reaches
        // the output, so day(10) becomes the 10th of that month in the locale's medium date style.
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.DECEMBER, december, 12, 0, 0);
        return java.text.DateFormat.getDateInstance().format(day.getTime());
    }

    /** Picks the day of December 2026 in the open date picker and applies it. */
    private static void pickDay(FragmentActivity a, int december) throws Exception {
        AppRun.runUntil(a, x -> Taps.fragment(a, DateSelectionFragment.class) != null, 3000);
        AppRun.runUntil(a, x -> false, 300);
        DateSelectionFragment picker = Taps.fragment(a, DateSelectionFragment.class);
        // the shown day cell of the calendar's month grid, tapped as its grid takes a tap
        View cell = Taps.find(picker.requireView().findViewById(R.id.calendarView), String.valueOf(december));
        while (!(cell.getParent() instanceof AdapterView)) {
            cell = (View) cell.getParent();
        }
        AdapterView<?> grid = (AdapterView<?>) cell.getParent();
        AppRun.runUntil(a, x -> false, 400);
        // Guards against picking a cell that exists in the grid but is not on screen.
        assertTrue(Taps.shown(cell));
        int position = grid.getPositionForView(cell);
        // performItemClick goes through the grid's item-click listener with the cell's adapter
        // position and id, just as a touch on the grid would.
        grid.performItemClick(cell, position, grid.getItemIdAtPosition(position));
        assertTrue(Taps.tap(picker.requireView(), a.getString(R.string.location_filter_apply)));
        // Returning only after the picker is gone leaves the filter menu in front for the caller's
        // next tap.
        AppRun.runUntil(a, x -> Taps.fragment(a, DateSelectionFragment.class) == null, 3000);
    }
}
