package com.privalio.batterystats;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.bike.dashboard.BikeTab;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The connectivity card shows the subscription's dates; "Manage subscription" opens the
 * webshop page of this bike in a web view.
 */
@RunWith(AppTestRunner.class)
public class SubscriptionTest {
    @Test
    public void connectivityCardShowsSubscriptionAndOpensWebshop() throws Exception {
        FragmentActivity dashboard = BikeTab.open();
        BikeTab.tap(dashboard, "ConnectivityCard");
        assertTrue(BikeTab.screen(dashboard), AppRun.runUntil(dashboard,
                a -> BikeTab.screen(a).contains("01-06-2026") && BikeTab.screen(a).contains("01-06-2027"), 10000));

        find(dashboard.getWindow().getDecorView(), TextView.class, "Manage subscription").performClick();
        assertTrue(AppRun.runUntil(dashboard, a -> {
            WebView web = find(a.getWindow().getDecorView(), WebView.class, null);
            String url = web == null ? null : shadowOf(web).getLastLoadedUrl();
            return url != null && url.contains("webshop?bike_id=1");
        }, 10000));
    }

    static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
