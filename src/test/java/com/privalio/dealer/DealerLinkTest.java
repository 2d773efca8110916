/*
 * Unlinks and relinks a dealer through the dealer card and the dealers map. Each map tap turns a
 * latitude and longitude into pixels with the map's projection and sends a down and up touch event
 * there. So picking a dealer depends on where its marker lies, not on a view lookup. After each
 * change the backend is read through BikeRepository to confirm the bike's dealer id.
 */
package com.privalio.dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.Screenshots;
import com.privalio.Taps;
import com.privalio.bike.dashboard.BikeTab;
import com.privalio.bike.service.BikeRepository;
import com.privalio.d.m.dealer.DealerSelectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the dealer card, unlink the bike's dealer (PATCH bike/1 dealer_id 0), then pick the
 * seeded dealer on the dealers map, which shows the dealer where it is, cancel its card (back on
 * the map), pick it again and select it (PATCH bike/1 dealer_id 1).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DealerLinkTest {
    @Test
    public void unlinkAndLinkDealer() throws Exception {
        FragmentActivity dashboard = BikeTab.open();
        BikeTab.tap(dashboard, "DealerCard");
        View root = dashboard.getWindow().getDecorView();
        // The unlink action appears only once the card has loaded the linked dealer, so its
        // presence marks the starting state.
        assertTrue(BikeTab.screen(dashboard), AppRun.runUntil(dashboard, a -> Taps.find(root, "Unlink dealer") != null, 10000));
        Screenshots.write(root, "dealer-linked");

        assertTrue(Taps.tap(root, "Unlink dealer"));
        assertTrue(BikeTab.screen(dashboard), AppRun.runUntil(dashboard, a -> Taps.find(root, "Pick a dealer") != null, 10000));
        // Unlinking leaves the bike with no dealer id at all, not a zero.
        assertNull(new BikeRepository().fetchBike(1).blockingFirst().getDealerId());

        AppRun.runUntil(dashboard, a -> false, 400);
        assertTrue(Taps.tap(root, "Pick a dealer"));
        // The map shows no text to search for, so the view tree is walked for the first MapView.
        assertTrue(AppRun.runUntil(dashboard, a -> find(root, MapView.class) != null, 10000));
        MapView map = find(root, MapView.class);
        // Gives the map a second and a half to lay out and draw before the screenshot and the taps
        // based on the projection.
        AppRun.runUntil(dashboard, a -> false, 1500);
        Screenshots.write(root, "dealer-select");
        // the dealer is where it is: a tap elsewhere in the city picks none, a tap on its place picks it
        tapMap(dashboard, map, 52.3700, 4.9100);
        AppRun.runUntil(dashboard, a -> false, 1500);
        assertNull(Taps.find(root, "Centrum Fietsen"));
        tapMap(dashboard, map, 52.3760, 4.8970);
        assertTrue(BikeTab.screen(dashboard), AppRun.runUntil(dashboard,
                a -> Taps.find(root, "Centrum Fietsen") != null && Taps.find(root, "Select dealer") != null, 10000));
        Screenshots.write(root, "dealer-card");

        // Cancel closes the card only: back on the map, where the dealer is picked again.
        assertTrue(Taps.tap(root, "Cancel"));
        // Cancel only hides the card: the dealer name goes away while DealerSelectFragment's view
        // is still shown.
        assertTrue(AppRun.runUntil(dashboard, a -> Taps.find(root, "Centrum Fietsen") == null, 3000));
        assertTrue(Taps.shown(Taps.fragment(dashboard, DealerSelectFragment.class).getView()));
        Screenshots.write(root, "dealer-card-cancelled");
        tapMap(dashboard, map, 52.3760, 4.8970);
        assertTrue(AppRun.runUntil(dashboard, a -> Taps.find(root, "Select dealer") != null, 10000));

        assertTrue(Taps.tap(root, "Select dealer"));
        assertTrue(BikeTab.screen(dashboard), AppRun.runUntil(dashboard,
                a -> Taps.find(root, "Unlink dealer") != null && BikeTab.screen(a).contains("Centrum Fietsen"), 10000));
        // Selecting closes the map fragment and returns to the dealer card, which now shows the
        // unlink action and the chosen dealer.
        assertNull(Taps.fragment(dashboard, DealerSelectFragment.class));
        assertEquals(Integer.valueOf(1), new BikeRepository().fetchBike(1).blockingFirst().getDealerId());
    }

    /** A finger tap on the map at the place, which lies inside the shown map. */
    private static void tapMap(FragmentActivity dashboard, MapView map, double lat, double lon) throws Exception {
        // A one-element array lets the callback, which runs later, hand the pixel back; a plain
        // local could not be assigned from inside the lambda.
        PointF[] pixel = new PointF[1];
        map.getMapAsync(m -> pixel[0] = m.getProjection().toScreenLocation(new LatLng(lat, lon)));
        // If the callback has not fired within two seconds, the pixel stays null and the lines
        // below throw.
        AppRun.runUntil(dashboard, a -> pixel[0] != null, 2000);
        assertTrue(Taps.shown(map));
        Rect shown = new Rect();
        // The point must fall inside the map's visible part, so a place off the shown map fails
        // here rather than tapping nothing.
        assertTrue(map.getLocalVisibleRect(shown) && shown.contains((int) pixel[0].x, (int) pixel[0].y));
        long t = SystemClock.uptimeMillis();
        // Down and up share the down time and the spot and are 50 ms apart, so the map receives a
        // short tap and not a drag; the meta state is 0.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pixel[0].x, pixel[0].y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, pixel[0].x, pixel[0].y, 0));
    }

    /**
     * Searches depth-first: the view itself is checked first, then each child in index order. The
     * first match is returned, or null if none of the subtree matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
