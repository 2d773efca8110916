/*
 * Test helpers that bring a logged-in session to the Location tab and then to its full-screen bike
 * map. open launches the app logged in and waits up to 15 s for BikeLocationFragment to exist.
 * openMap must run after that on the same activity: it reads that fragment's map view, taps it,
 * waits for BikeMapFragment with its compass and gesture components, and dismisses the OK card.
 * tap sends the down/up pair that openMap uses.
 */
package com.privalio.location;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.axa.R;
import com.privalio.filter.mapping.BikeMapFragment;
import com.privalio.dashboard.BikeLocationFragment;
import com.privalio.Taps;

import org.robolectric.android.controller.ActivityController;

/** Reaches the Location tab the way a rider does: logged in, launched, loader followed into the dashboard. */
final class LocationTab {
    private LocationTab() {
    }

    static ActivityController<? extends Activity> open() throws Exception {
        ActivityController<? extends Activity> dashboard = AppRun.launchLoggedIn("rider@example.com", "secret123");
        // Waiting for the fragment, not only the activity, matters because openMap dereferences it
        // at once and would throw a NullPointerException if it were still missing.
        AppRun.runUntil(dashboard.get(), a -> Taps.fragment((FragmentActivity) a, com.privalio.dashboard.BikeLocationFragment.class) != null, 15000);
        return dashboard;
    }

    /** Taps the Location tab's map card, waits for the bike map and its components, and taps OK on its onboarding card. */
    static BikeMapFragment openMap(FragmentActivity a) throws InterruptedException {
        BikeLocationFragment card = Taps.fragment(a, BikeLocationFragment.class);
        AppRun.runUntil(a, x -> card.getZoomComponent() != null, 10000);
        tap(card.getMapView());
        AppRun.runUntil(a, x -> Taps.fragment(a, BikeMapFragment.class) != null
                && Taps.fragment(a, BikeMapFragment.class).getCompassComponent() != null
                && Taps.fragment(a, BikeMapFragment.class).getGestureComponent() != null, 10000);
        assertTrue(Taps.tap(a.getWindow().getDecorView(), a.getString(R.string.general_btn_ok)));
        // The condition never holds, so this is a plain pause of up to 500 ms that lets the
        // dismissal settle before the fragment is returned.
        AppRun.runUntil(a, x -> false, 500);
        return Taps.fragment(a, BikeMapFragment.class);
    }

    /** A single finger tap in the middle of the view. */
    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Centre in view-local coordinates: a 200 by 100 px view is tapped at (100, 50), and a
        // view that has not been laid out (size 0) is tapped at (0, 0).
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share the down time t, and the up event is stamped 50 ms later, so the pair
        // reads as a short tap rather than a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
