/*
 * One end-to-end test of the activity feed on the dashboard. It opens the feed tab, checks the
 * item texts, swipes a dismissable row open and taps its dismiss action. It then checks both the
 * screen and the stored list through ActivityRepository. Next it opens a featured item's detail,
 * which renders HTML in a WebView, follows the page's action to an external link and goes back to
 * the feed. shownHtml and storedIds read state straight from the WebView shadow and the
 * repository, not from the screen.
 */
package com.privalio.activitycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.daimajia.swipe.SwipeLayout;
import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.Dash;
import com.privalio.Screenshots;
import com.privalio.Taps;
import com.privalio.axa.R;
import com.privalio.bike.service.ActivityRepository;
import com.privalio.ctkit.sdk.data.CTActivityModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityCenterTest {

    /**
     * Returns the HTML last loaded with loadDataWithBaseURL into the first such WebView found
     * depth-first. Robolectric renders no web content, so the shadow's record is the only way to
     * see what the page shows.
     */
    private static String shownHtml(View v) {
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadDataWithBaseURL() != null) {
            return shadowOf((WebView) v).getLastLoadDataWithBaseURL().data;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String html = shownHtml(((ViewGroup) v).getChildAt(i));
                if (html != null) {
                    return html;
                }
            }
        }
        return null;
    }

    private static List<String> storedIds() {
        List<String> ids = new ArrayList<>();
        // blockingFirst waits on the test thread for the repository's first emission, so the ids
        // reflect the backend's state at the moment of each check.
        for (CTActivityModel m : new ActivityRepository().fetchActivities(1, 50).blockingFirst().getData()) {
            ids.add(m.getId());
        }
        return ids;
    }

    @Test
    public void theFeedShowsItsItemsOpensADetailAndDismissesAnItem() throws Exception {
        // try-with-resources closes the dashboard controller when the test ends, whether it passes
        // or fails.
        try (ActivityController<? extends Activity> dashboard = Dash.open()) {
            Activity a = dashboard.get();
            // If the low-battery item does not appear within Dash.tab's 8 s, the failure message
            // lists the texts that are on screen.
            assertTrue(AppRun.texts(a.getWindow().getDecorView()).toString(), Dash.tab(a, R.id.navigation_activity,
                    x -> Taps.find(x.getWindow().getDecorView(), "Your bike battery is low.") != null));
            // the items' keys are the app's strings: the feed shows their texts
            assertTrue(AppRun.texts(a.getWindow().getDecorView()).toString(), AppRun.texts(a.getWindow().getDecorView()).containsAll(
                    List.of("Welcome aboard", "Owner: Rita", "82%", "Show")));
            Screenshots.write(a.getWindow().getDecorView(), "activity-center");

            // swipe the dismissable item open and tap what lies under it: DELETE activity/act-2
            View row = Taps.find(a.getWindow().getDecorView(), "Your bike battery is low.");
            // Climbs from the message's TextView to the SwipeLayout row around it, which is the
            // view that reacts to the drag.
            while (!(row instanceof SwipeLayout)) {
                row = (View) row.getParent();
            }
            Taps.swipeLeft(row);
            // A swipe that stops short leaves the status as Close or Middle. Open means the
            // actions under the row are exposed.
            assertEquals(SwipeLayout.Status.Open, ((SwipeLayout) row).getOpenStatus());
            Screenshots.write(a.getWindow().getDecorView(), "activity-center-swiped");
            // The search starts from the row, so the dismiss action of another row cannot be hit.
            assertTrue(Taps.tap(row, a.getString(R.string.dismiss)));
            // Two separate waits: first the row must leave the screen, then the repository must
            // report only the other item, which shows the removal reached the backend and not only
            // the list.
            assertTrue(AppRun.runUntil(a, x -> Taps.find(x.getWindow().getDecorView(), "Your bike battery is low.") == null, 5000));
            assertTrue(AppRun.runUntil(a, x -> storedIds().equals(List.of("act-1")), 5000));

            // the featured item's button opens its content page (content: GET /welcome)
            assertTrue(Taps.tap(a.getWindow().getDecorView(), "Learn more"));
            // Polls the WebView inside level_container until its loaded HTML contains the expected
            // sentence, for up to 6 s.
            assertTrue(AppRun.runUntil(a, x -> {
                String html = shownHtml(x.findViewById(R.id.level_container));
                return html != null && html.contains("Your bike is connected.");
            }, 6000));
            // its buttons: the page's action (opens its link) and Go back (to the feed)
            Screenshots.write(a.getWindow().getDecorView(), "activity-center-detail");
            assertTrue(Taps.tap(a.getWindow().getDecorView(), "Open support page"));
            // getNextStartedActivity consumes the intent, so the link's intent is read exactly
            // once, and its data string must be the page's link.
            Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("https://support.example/welcome", link.getDataString());
            // Going back must both clear the WebView's content and show the feed again, and both
            // are checked together within 3 s.
            assertTrue(Taps.tap(a.getWindow().getDecorView(), a.getString(R.string.btn_go_back)));
            assertTrue(AppRun.runUntil(a, x -> shownHtml(x.findViewById(R.id.level_container)) == null
                    && Taps.find(x.getWindow().getDecorView(), "Welcome aboard") != null, 3000));
        }
    }
}
