package com.privalio.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.applandeo.materialcalendarview.CalendarView;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.axa.R;
import com.privalio.component.history.cards.BikeHistoryFragment;
import com.privalio.component.history.cards.DateSelectionFragment;
import com.privalio.dashboard.BikeLocationFragment;
import com.privalio.filter.mapping.BikeMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/** Job 25: the route of a chosen day, through the bike map's filter menu and date picker. */
@RunWith(AppTestRunner.class)
public class RouteHistoryTest {
    @Test
    public void theRouteOfAChosenDayIsDrawnOnTheMap() throws Exception {
        AppTestRunner.backend.pay(1, "connectivity");
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try (ActivityController<? extends Activity> dashboard = LocationTab.open()) {
            FragmentActivity a = (FragmentActivity) dashboard.get();
            View screen = a.getWindow().getDecorView();
            BikeLocationFragment card = Taps.fragment(a, BikeLocationFragment.class);
            AppRun.runUntil(a, x -> card.getZoomComponent() != null, 10000);
            LocationTab.tap(card.getMapView());
            AppRun.runUntil(a, x -> Taps.fragment(a, BikeMapFragment.class) != null
                    && Taps.fragment(a, BikeMapFragment.class).getGestureComponent() != null, 10000);
            BikeMapFragment map = Taps.fragment(a, BikeMapFragment.class);
            assertTrue(Taps.tap(screen, a.getString(R.string.general_btn_ok)));
            AppRun.runUntil(a, x -> false, 500);

            BikeHistoryFragment menu = Taps.fragment(a, BikeHistoryFragment.class);
            assertTrue("no Route row", Taps.tap(menu.requireView(), "Route"));
            // the Route row's date opens the date picker
            assertTrue(Taps.tap(menu.requireView(), java.text.DateFormat.getDateInstance().format(new java.util.Date())));
            AppRun.runUntil(a, x -> Taps.fragment(a, DateSelectionFragment.class) != null, 3000);
            AppRun.runUntil(a, x -> false, 300);
            DateSelectionFragment picker = Taps.fragment(a, DateSelectionFragment.class);
            Calendar day = Calendar.getInstance();
            day.set(2026, Calendar.DECEMBER, 13, 12, 0, 0);
            ((CalendarView) picker.requireView().findViewById(R.id.calendarView)).setDate(day);
            assertTrue(Taps.tap(picker.requireView(), a.getString(R.string.location_filter_apply)));
            AppRun.runUntil(a, x -> Taps.fragment(a, DateSelectionFragment.class) == null, 3000);
            assertTrue(Taps.tap(menu.requireView(), a.getString(R.string.location_filter_apply)));
            AppRun.runUntil(a, x -> !map.getGestureComponent().getItems().isEmpty(), 10000);

            // the five locations the backend holds for bike 1 on 13 December, in order
            List<Feature> points = map.getGestureComponent().getSourceData().get("LOCATION_POINT_SOURCE");
            assertEquals(5, points.size());
            assertEquals(52.36, ((Point) points.get(0).geometry()).latitude(), 1e-6);
            assertEquals(4.8953, ((Point) points.get(4).geometry()).longitude(), 1e-6);
        }
    }
}
