/*
 * Shared steps for the ride tests. openRideList walks from the dashboard's ride card to the full
 * ride list, waiting at each step for the seeded "Commute" ride to show. field reads private views
 * and bindings by name. clickable finds the part of a list row that actually takes a tap.
 */
package com.privalio.ride;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.dashboard.RideDashboardFragment;
import com.privalio.ride.list2.RideListFragment;

import java.lang.reflect.Field;

/** Steps through the ride screens as a user does: the ride card's title opens the ride list. */
public final class RideScreens {
    private RideScreens() {
    }

    public static RideListFragment openRideList(FragmentActivity a) throws Exception {
        // The dashboard card loads its rides after it appears, so the wait for "Commute" makes
        // sure the card's title is ready to open a list that has data.
        AppRun.runUntil(a, x -> Taps.fragment(a, RideDashboardFragment.class) != null, 8000);
        RideDashboardFragment card = Taps.fragment(a, RideDashboardFragment.class);
        AppRun.runUntil(a, x -> AppRun.texts(card.getView()).contains("Commute"), 8000);
        // The app's Throttler refuses a navigation within 350 ms of the one before.
        AppRun.runUntil(a, x -> false, 400);
        // The card's title opens the full list.
        Taps.tap(card.getView(), a.getString(com.privalio.axa.R.string.rides));
        AppRun.runUntil(a, x -> Taps.fragment(a, RideListFragment.class) != null, 5000);
        RideListFragment list = Taps.fragment(a, RideListFragment.class);
        // The list fills in after the fragment is added; waiting for "Commute" makes callers see
        // loaded rows.
        AppRun.runUntil(a, x -> AppRun.texts(list.getView()).contains("Commute"), 8000);
        return list;
    }

    /** A private view or binding of a screen, by its field name. */
    public static Object field(Object o, String name) throws Exception {
        // getDeclaredField only sees fields declared by that exact class, so the loop walks up the
        // superclasses. This also finds private fields that a base class declares.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // No class in the hierarchy declares the name; the same exception type is thrown as
        // getDeclaredField would throw.
        throw new NoSuchFieldException(name);
    }

    /** The first view of the tree with a click listener. */
    public static View clickable(View v) {
        // The search is depth-first and parent first, so a clickable row container wins over
        // clickable children. It returns null when nothing in the tree has a click listener.
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }
}
