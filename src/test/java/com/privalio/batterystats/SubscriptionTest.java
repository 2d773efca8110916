/*
 * Marks the connectivity subscription of bike 1 paid, opens the card's screen and waits for both
 * dates of the paid period. That screen must have no "Get connected" offer. Tapping "Manage
 * subscription" must load a URL naming bike 1's webshop in a web view. The helper find locates
 * that web view by walking the window's view tree, not by id.
 */
package com.privalio.batterystats;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.Screenshots;
import com.privalio.Taps;
import com.privalio.bike.dashboard.BikeTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The connectivity card shows the paid subscription's dates (and not the "Get connected"
 * of an unpaid one); "Manage subscription" opens the webshop page of this bike in a web view.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SubscriptionTest {
    @Test
    public void connectivityCardShowsSubscriptionAndOpensWebshop() throws Exception {
        // Recorded before open, so the dashboard's first fetch sees a paid subscription.
        AppTestRunner.backend.pay(1, "connectivity");
        FragmentActivity dashboard = BikeTab.open();
        BikeTab.tap(dashboard, "ConnectivityCard");
        assertTrue(BikeTab.screen(dashboard), AppRun.runUntil(dashboard,
                a -> BikeTab.screen(a).contains("01-06-2026") && BikeTab.screen(a).contains("01-06-2027"), 10000));
        View screen = dashboard.getWindow().getDecorView();
        Screenshots.write(screen, "connectivity-paid");
        // Taps.find gives null when no view carries the text, which is how the unpaid call to
        // action is shown absent.
        assertNull(Taps.find(screen, "Get connected"));

        assertTrue(Taps.tap(screen, "Manage subscription"));
        // A missing web view or a null last-loaded URL just means not yet, and the wait keeps
        // polling for up to 10 seconds.
        assertTrue(AppRun.runUntil(dashboard, a -> {
            WebView web = find(a.getWindow().getDecorView());
            String url = web == null ? null : shadowOf(web).getLastLoadedUrl();
            return url != null && url.contains("webshop?bike_id=1");
        }, 10000));
    }

    /**
     * Depth-first, pre-order search. It returns the view itself if it is a WebView, otherwise the
     * first match among children in index order, or null when the subtree has none.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
