package com.privalio.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.axa.R;
import com.privalio.component.history.cards.BikeHistoryFragment;
import com.privalio.dashboard.BikeLocationFragment;
import com.privalio.filter.mapping.BikeMapFragment;
import com.privalio.map.view.MapTypeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Job 24: from the Location tab's map card to the bike map with the bike's last location and its map types. */
@RunWith(AppTestRunner.class)
public class BikeMapTest {
    @Test
    public void tappingTheLocationCardOpensTheBikeMapWhoseTypeCanBeSwitched() throws Exception {
        try (ActivityController<? extends Activity> dashboard = LocationTab.open()) {
            FragmentActivity a = (FragmentActivity) dashboard.get();
            BikeLocationFragment card = LocationTab.fragment(a, BikeLocationFragment.class);
            AppRun.runUntil(a, x -> card.getZoomComponent() != null, 10000);
            // the card's marker is the seeded bike's last location from GET bike/1
            assertPoint(card.getZoomComponent().getSourceData().get("BIKE_LOCATION_SOURCE"), 52.3703, 4.8953);

            LocationTab.tap(card.getMapView());
            AppRun.runUntil(a, x -> LocationTab.fragment(a, BikeMapFragment.class) != null, 5000);
            BikeMapFragment map = LocationTab.fragment(a, BikeMapFragment.class);
            assertNotNull("the card tap opened no bike map", map);
            AppRun.runUntil(a, x -> map.getSymbolComponent() != null, 10000);
            assertPoint(map.getSymbolComponent().getSourceData().get("BIKE_INFO_WINDOW_SOURCE"), 52.3703, 4.8953);
            assertEquals(a.getString(R.string.mapbox_street_style), map.getSymbolComponent().getStyle().getUri());

            // first visit: the onboarding card, then the filter menu, cover the map until applied
            assertTrue(LocationTab.clickText(a.getWindow().getDecorView(), a.getString(R.string.general_btn_ok)));
            AppRun.runUntil(a, x -> LocationTab.fragment(a, BikeHistoryFragment.class) != null, 3000);
            AppRun.runUntil(a, x -> false, 300);
            assertTrue(LocationTab.clickText(a.getWindow().getDecorView(), a.getString(R.string.location_filter_apply)));
            AppRun.runUntil(a, x -> LocationTab.fragment(a, BikeHistoryFragment.class) == null, 3000);
            MapTypeFragment types = LocationTab.fragment(a, MapTypeFragment.class);
            types.requireView().findViewById(R.id.fab).performClick();
            AppRun.runUntil(a, x -> false, 300);
            assertTrue("no Satellite row", LocationTab.clickText(types.requireView(), a.getString(R.string.map_type_satellite)));
            AppRun.runUntil(a, x -> a.getString(R.string.mapbox_style_satellite).equals(map.getSymbolComponent().getStyle().getUri()), 3000);
            assertEquals(a.getString(R.string.mapbox_style_satellite), map.getSymbolComponent().getStyle().getUri());
            // the bike's marker is carried over onto the new style
            assertNotNull(map.getSymbolComponent().getStyle().getSource("BIKE_INFO_WINDOW_SOURCE"));
            assertPoint(map.getSymbolComponent().getSourceData().get("BIKE_INFO_WINDOW_SOURCE"), 52.3703, 4.8953);
        }
    }

    private static void assertPoint(List<Feature> features, double lat, double lon) {
        assertEquals(1, features.size());
        Point p = (Point) features.get(0).geometry();
        assertEquals(lat, p.latitude(), 1e-6);
        assertEquals(lon, p.longitude(), 1e-6);
    }
}
