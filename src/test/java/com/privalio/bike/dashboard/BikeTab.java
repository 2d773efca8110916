/*
 * Shared UI steps for the dashboard tests. open logs in, waits for the navigation, taps the Bike
 * tab and waits for the dealer and battery cards. card finds a card fragment by tag anywhere in
 * the fragment tree. tap and chooseSetting wait, tap and then idle. screen flattens the visible
 * text for assertions and failure messages. Every wait goes through AppRun.runUntil on the given
 * activity.
 */
package com.privalio.bike.dashboard;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.axa.R;


/** Logs the seeded rider in, starts the app from the launcher and opens the Bike tab as a user does. */
public final class BikeTab {
    private BikeTab() {
    }

    public static FragmentActivity open() throws Exception {
        // launchLoggedIn gives a controller; only its activity is kept and returned.
        FragmentActivity dashboard = (FragmentActivity) AppRun.launchLoggedIn("rider@example.com", "secret123").get();
        awaitNavigation(dashboard);
        Taps.tap(dashboard.findViewById(R.id.navigation_bike));
        // The wait's result is not asserted, so missing cards surface in the caller's later steps.
        AppRun.runUntil(dashboard, a -> card(dashboard, "DealerCard") != null && card(dashboard, "BatteryCard") != null, 10000);
        return dashboard;
    }

    /** Waits for the dashboard's bottom navigation, and a moment more, as a user does before tapping a tab. */
    public static void awaitNavigation(FragmentActivity dashboard) throws InterruptedException {
        AppRun.runUntil(dashboard, a -> a.findViewById(R.id.navigation_bike) != null, 10000);
        // A fixed second of extra idle running, because a false predicate always runs the full
        // time.
        AppRun.runUntil(dashboard, a -> false, 1000);
    }

    /** The "about your bike" card of a type (CardType name), or null while it is not shown. */
    public static Fragment card(FragmentActivity activity, String type) {
        // The tag is the prefix plus the type; for example, "BatteryCard" gives
        // com.privalio.AboutYourBikeCardFragmentBatteryCard.
        return find(activity.getSupportFragmentManager(), "com.privalio.AboutYourBikeCardFragment" + type);
    }

    /**
     * Checks each fragment, then searches its child manager before moving to the next sibling. A
     * match needs a view. Only added fragments are descended into, since getChildFragmentManager
     * requires the fragment to be attached.
     */
    private static Fragment find(androidx.fragment.app.FragmentManager fm, String tag) {
        for (Fragment f : fm.getFragments()) {
            if (tag.equals(f.getTag()) && f.getView() != null) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), tag) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Taps a card the way a user does. */
    public static void tap(FragmentActivity activity, String type) throws InterruptedException {
        // card must already be non-null here, or the lambda throws. The wait gives the card's view
        // up to 3 seconds to be shown before the tap.
        AppRun.runUntil(activity, a -> Taps.shown(card(activity, type).getView()), 3000);
        Taps.tap(card(activity, type).getView());
        // A fixed 300 ms of idle running, so the tap's effects run before the caller continues.
        AppRun.runUntil(activity, a -> false, 300);
    }

    /** Opens More and taps the shown row of a settings item (its tag in settings.json, its title settings_item_title_{tag}). */
    public static void chooseSetting(FragmentActivity activity, String tag) throws InterruptedException {
        Taps.tap(activity.findViewById(R.id.navigation_more));
        // The title is resolved by name at run time. For tag x this reads string resource
        // settings_item_title_x; an unknown name yields identifier 0, and getString then throws.
        String title = activity.getString(activity.getResources().getIdentifier("settings_item_title_" + tag, "string", activity.getPackageName()));
        View root = activity.getWindow().getDecorView();
        AppRun.runUntil(activity, a -> Taps.find(root, title) != null, 10000);
        // Half a second of idle running after the row appears and before it is tapped.
        AppRun.runUntil(activity, a -> false, 500);
        assertTrue("no settings row " + title, Taps.tap(root, title));
        AppRun.runUntil(activity, a -> false, 1000);
    }

    /**
     * Every text of the window, in the order AppRun.texts returns them, joined with " | ".
     * Assertions match substrings of this, and failure messages print it whole.
     */
    public static String screen(Activity activity) {
        return String.join(" | ", AppRun.texts(activity.getWindow().getDecorView()));
    }
}
