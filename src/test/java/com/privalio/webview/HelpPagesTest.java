/*
 * Checks that the FAQ and privacy statement entries on the navigation_more tab load the expected
 * URLs, and that the third-party licences entry starts OssLicensesMenuActivity. One dashboard
 * activity is driven through the whole test. Each step taps a labelled view, waits with
 * AppRun.runUntil until the next screen's marker appears, then checks the URL that shownUrl finds
 * under level_container. The back press between the FAQ and the privacy statement is needed to
 * bring the privacy entry back on screen before it is tapped.
 */
package com.privalio.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.Dash;
import com.privalio.Taps;
import com.privalio.axa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpPagesTest {

    /**
     * Walks the tree depth-first in child order and skips any view that is not VISIBLE, along with
     * its whole subtree. It returns the last URL loaded into the first visible WebView that has
     * one, or null if there is none. A visible WebView that has loaded nothing gives null, so the
     * search moves on to its siblings.
     */
    private static String shownUrl(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof WebView) {
            return shadowOf((WebView) v).getLastLoadedUrl();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String url = shownUrl(((ViewGroup) v).getChildAt(i));
                if (url != null) {
                    return url;
                }
            }
        }
        return null;
    }

    @Test
    public void theFaqPrivacyStatementAndLicencesOpenFromTheSettings() throws Exception {
        try (ActivityController<? extends Activity> dashboard = Dash.open()) {
            FragmentActivity a = (FragmentActivity) dashboard.get();
            Dash.tab(a, R.id.navigation_more, x -> Taps.find(x.getWindow().getDecorView(), "FAQ") != null);
            assertTrue(Taps.tap(a.getWindow().getDecorView(), "FAQ"));
            // Waits until some URL shows under level_container; the next line then checks which
            // one it is.
            AppRun.runUntil(a, x -> shownUrl(x.findViewById(R.id.level_container)) != null, 5000);
            assertEquals("https://support.example.com", shownUrl(a.findViewById(R.id.level_container)));

            a.getOnBackPressedDispatcher().onBackPressed();
            // The wait is for the settings list to show the privacy entry again after the back
            // press, since the tap below looks it up in the decor view.
            AppRun.runUntil(a, x -> Taps.find(x.getWindow().getDecorView(), "Privacy statement") != null, 3000);
            assertTrue(Taps.tap(a.getWindow().getDecorView(), "Privacy statement"));
            // This waits for the licences entry, which the next tap uses on the same screen; the
            // privacy URL is asserted only after that.
            AppRun.runUntil(a, x -> Taps.find(x.getWindow().getDecorView(), "Third party licenses") != null, 5000);
            assertEquals("https://www.example.com/ebike/privacy/en", shownUrl(a.findViewById(R.id.level_container)));

            assertTrue(Taps.tap(a.getWindow().getDecorView(), "Third party licenses"));
            // Robolectric queues the intents of started activities. The loop drains that queue
            // until it reaches an intent for OssLicensesMenuActivity, an intent with no component,
            // or the end of the queue, where it gets null.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next != null && next.getComponent() != null && !OssLicensesMenuActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertTrue("licences not opened", next != null);
        }
    }
}
