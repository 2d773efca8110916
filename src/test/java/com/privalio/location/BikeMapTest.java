/*
 * Opens the Location tab and checks the bike's last location on the map card. It then opens the
 * full bike map, applies the Geofences and Dealers filters, and switches the map style to
 * satellite. Map content is checked through the GeoJSON sources of the current style, each read
 * with mapped or the components' source data, and compared with a 1e-6° tolerance. The filter
 * steps must come after the onboarding card is dismissed, because the filter menu only appears
 * once it is gone.
 */
package com.privalio.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.Screenshots;
import com.privalio.axa.R;
import com.privalio.component.history.cards.BikeHistoryFragment;
import com.privalio.dashboard.BikeLocationFragment;
import com.privalio.filter.mapping.BikeMapFragment;
import com.privalio.map.view.MapTypeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** From the Location tab's map card to the bike map with the bike's last location, its geofence and dealer filters and its map types. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BikeMapTest {
    @Test
    public void tappingTheLocationCardOpensTheBikeMapWhoseTypeCanBeSwitched() throws Exception {
        // The connectivity payment for bike 1 is recorded before the tab opens.
        AppTestRunner.backend.pay(1, "connectivity");
        // LocationTab.open starts the activity on the Location tab; the controller closes with the
        // try block.
        try (ActivityController<? extends Activity> dashboard = LocationTab.open()) {
            FragmentActivity a = (FragmentActivity) dashboard.get();
            BikeLocationFragment card = Taps.fragment(a, BikeLocationFragment.class);
            // The card's zoom component exists only once its map is ready; up to 10 s is allowed.
            AppRun.runUntil(a, x -> card.getZoomComponent() != null, 10000);
            // the card's marker is the seeded bike's last location from GET bike/1
            assertPoint(card.getZoomComponent().getSourceData().get("BIKE_LOCATION_SOURCE"), 52.3703, 4.8953);
            // The screenshot is taken after the marker check, with the card's map populated.
            Screenshots.write(a.getWindow().getDecorView(), "location-tab");

            // A tap on the card's map view opens the full bike map.
            LocationTab.tap(card.getMapView());
            AppRun.runUntil(a, x -> Taps.fragment(a, BikeMapFragment.class) != null, 5000);
            BikeMapFragment map = Taps.fragment(a, BikeMapFragment.class);
            assertNotNull("the card tap opened no bike map", map);
            // Sources can be read only once the symbol component exists.
            AppRun.runUntil(a, x -> map.getSymbolComponent() != null, 10000);
            // The full map's info window marker sits at the same last location as the card's
            // marker.
            assertPoint(map.getSymbolComponent().getSourceData().get("BIKE_INFO_WINDOW_SOURCE"), 52.3703, 4.8953);
            // The map opens on the street style; the style switch below is compared against this.
            assertEquals(a.getString(R.string.mapbox_street_style), map.getSymbolComponent().getStyle().getUri());

            // first visit: the onboarding card, then the filter menu, cover the map until applied
            assertTrue(Taps.tap(a.getWindow().getDecorView(), a.getString(R.string.general_btn_ok)));
            // Dismissing the onboarding card with OK brings up the filter menu fragment.
            AppRun.runUntil(a, x -> Taps.fragment(a, BikeHistoryFragment.class) != null, 3000);
            // A short pause lets the menu lay out before its rows are tapped.
            AppRun.runUntil(a, x -> false, 300);
            // the Geofences and Dealers filters put the seeded geofence "Home" and the dealers on the map
            View menu = Taps.fragment(a, BikeHistoryFragment.class).requireView();
            // The screenshot shows the filter menu before any option is picked.
            Screenshots.write(a.getWindow().getDecorView(), "bike-map-filter");
            // Because of &&, Dealers is tapped only if Geofences was found.
            assertTrue(Taps.tap(menu, "Geofences") && Taps.tap(menu, "Dealers"));
            assertTrue(Taps.tap(menu, a.getString(R.string.location_filter_apply)));
            // Applying closes the menu; the test waits for it to go.
            AppRun.runUntil(a, x -> Taps.fragment(a, BikeHistoryFragment.class) == null, 3000);
            // The dealer source fills asynchronously, so the test waits for its two features.
            AppRun.runUntil(a, x -> mapped(map, "DEALER_SOURCE").size() == 2, 10000);
            // The geofence source holds a single point, the seeded geofence's centre, which
            // differs slightly from the bike's position.
            assertPoint(mapped(map, "GEOFENCE_SOURCE"), 52.3702, 4.8952);
            assertEquals(2, mapped(map, "DEALER_SOURCE").size());
            // Checks the first dealer's latitude to within 1e-6°.
            assertEquals(52.376, ((Point) mapped(map, "DEALER_SOURCE").get(0).geometry()).latitude(), 1e-6);
            MapTypeFragment types = Taps.fragment(a, MapTypeFragment.class);
            // The floating button opens the list of map types.
            Taps.tap(types.requireView().findViewById(R.id.fab));
            // The pause lets the list appear before the screenshot.
            AppRun.runUntil(a, x -> false, 300);
            Screenshots.write(a.getWindow().getDecorView(), "bike-map-types");
            // Taps.tap returns false if no row carries the satellite label.
            assertTrue("no Satellite row", Taps.tap(types.requireView(), a.getString(R.string.map_type_satellite)));
            // Switching style loads a new style object, so the URI is polled until it changes.
            AppRun.runUntil(a, x -> a.getString(R.string.mapbox_style_satellite).equals(map.getSymbolComponent().getStyle().getUri()), 3000);
            assertEquals(a.getString(R.string.mapbox_style_satellite), map.getSymbolComponent().getStyle().getUri());
            // the bike's marker is carried over onto the new style
            assertNotNull(map.getSymbolComponent().getStyle().getSource("BIKE_INFO_WINDOW_SOURCE"));
            assertPoint(map.getSymbolComponent().getSourceData().get("BIKE_INFO_WINDOW_SOURCE"), 52.3703, 4.8953);
        }
    }

    /** The features the map's style holds in the source. */
    private static List<Feature> mapped(BikeMapFragment map, String source) {
        // A missing source or one without features yields an empty list, so the polling callers
        // see size 0 instead of an exception.
        GeoJsonSource s = (GeoJsonSource) map.getSymbolComponent().getStyle().getSource(source);
        return s == null || s.getFeatures() == null ? java.util.Collections.emptyList() : s.getFeatures().features();
    }

    private static void assertPoint(List<Feature> features, double lat, double lon) {
        // Exactly one feature is required; a second marker or an empty source fails here before
        // the coordinates are checked.
        assertEquals(1, features.size());
        Point p = (Point) features.get(0).geometry();
        // Coordinates are compared to 1e-6°.
        assertEquals(lat, p.latitude(), 1e-6);
        assertEquals(lon, p.longitude(), 1e-6);
    }
}
