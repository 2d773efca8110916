/*
 * Turns on Range in the bike map's filter menu and checks that a polygon appears around a fixed
 * point. polygons scans every source the compass component holds and keeps only Polygon features,
 * so points or lines from other layers are ignored. The test polls polygons until one exists and
 * then works out the bounding box of the first polygon's outer ring.
 */
package com.privalio.location;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.axa.R;
import com.privalio.component.history.cards.BikeHistoryFragment;
import com.privalio.filter.mapping.BikeMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The Range layer of the bike map draws the isoline area around the bike. */
@RunWith(AppTestRunner.class)
public class RidingRangeTest {
    @Test
    public void theRangeLayerDrawsTheRidingArea() throws Exception {
        // This runs before LocationTab.open launches the app, so the backend state is already in
        // place when the dashboard loads.
        AppTestRunner.backend.pay(1, "connectivity");
        try (ActivityController<? extends Activity> dashboard = LocationTab.open()) {
            FragmentActivity a = (FragmentActivity) dashboard.get();
            BikeMapFragment map = LocationTab.openMap(a);
            BikeHistoryFragment menu = Taps.fragment(a, BikeHistoryFragment.class);
            assertTrue("no Range row", Taps.tap(menu.requireView(), "Range"));
            assertTrue(Taps.tap(menu.requireView(), a.getString(R.string.location_filter_apply)));
            // A timeout here does not fail the test by itself; the assertFalse below is what fails
            // when nothing was drawn.
            AppRun.runUntil(a, x -> polygons(map).size() > 0, 10000);
            assertFalse("no range area drawn", polygons(map).isEmpty());
            // the isoline area lies around the bike's last location
            double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
            // Only the first polygon's outer ring (index 0) counts; holes and any further polygons
            // are not checked.
            for (Point p : ((Polygon) polygons(map).get(0).geometry()).coordinates().get(0)) {
                minLat = Math.min(minLat, p.latitude());
                maxLat = Math.max(maxLat, p.latitude());
                minLon = Math.min(minLon, p.longitude());
                maxLon = Math.max(maxLon, p.longitude());
            }
            // The comparisons are strict, so the point must lie inside the box and not on its
            // edge.
            assertTrue(minLat < 52.3703 && 52.3703 < maxLat && minLon < 4.8953 && 4.8953 < maxLon);
        }
    }

    private static List<Feature> polygons(BikeMapFragment map) {
        List<Feature> out = new ArrayList<>();
        for (List<Feature> features : map.getCompassComponent().getSourceData().values()) {
            for (Feature f : features) {
                if (f.geometry() instanceof Polygon) out.add(f);
            }
        }
        return out;
    }
}
