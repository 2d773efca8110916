/*
 * Drives the Location tab's geofence card through a whole geofence lifecycle: it adds a second
 * geofence on the backend, then renames and resizes the first in its editor, then uses the details
 * pager to reach and delete the second. After each step it checks both the card's texts and what
 * GeofenceService returns from the backend. The helpers find fragments with Taps.fragment and read
 * private "binding" fields by reflection to get the pager pages and form views. Every tap is
 * followed by AppRun.runUntil, which waits for the UI to settle before the next step. A runUntil
 * whose condition is always false simply runs the looper for the whole timeout as a fixed pause.
 */
package com.privalio.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.Screenshots;
import com.privalio.Taps;
import com.privalio.bike.service.GeofenceService;
import com.privalio.bike.service.UserRepository;
import com.privalio.binding.GeofenceEditorBinding;
import com.privalio.binding.GeofencePagerItemBinding;
import com.privalio.binding.GeofencesMapBinding;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.LatLong;
import com.privalio.dashboard.GeofenceListFragment;
import com.privalio.geofence.edit.GeofenceDetailsFragment;
import com.privalio.geofence.edit.GeofenceEditFragment;
import com.privalio.store.AppStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * A geofence of the Location tab's card opens its details with its entries
 * (stats), is renamed and resized in its editor (PATCH bike/geofence/{id}) and then deleted there
 * (PATCH active_state 2); the card and the backend follow. With a second geofence, the details
 * page's arrow leads to its page, which shows its card, and after a delete the geofence left is shown.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GeofenceEditDeleteTest {
    @Test
    public void aGeofenceIsRenamedResizedAndDeletedFromItsDetails() throws Exception {
        // The test backend records a "connectivity" payment for bike 1 before anything is
        // launched, so the app starts with that state already in place.
        AppTestRunner.backend.pay(1, "connectivity");
        // the rider allowed the app the phone's location (the editor asks for it)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // a second geofence of the bike
        new UserRepository().login("rider@example.com", "secret123").blockingFirst();
        // The app user is logged in first so this service call carries a session; blockingFirst
        // waits for the create to finish, so "School" exists before the dashboard first loads the
        // card.
        new GeofenceService().createNamedGeofence(1, "School", new LatLong(52.3600, 4.9000), 300).blockingFirst();
        // Try-with-resources closes the activity controller at the end even when an assertion
        // fails.
        try (ActivityController<? extends Activity> dashboard = AppRun.launchLoggedIn("rider@example.com", "secret123")) {
            FragmentActivity a = (FragmentActivity) dashboard.get();
            // Waits up to 15 s for both names; cardTexts returns an empty list while the fragment
            // or its view is absent, so polling never throws.
            AppRun.runUntil(a, x -> cardTexts(a).contains("Home") && cardTexts(a).contains("School"), 15000);

            // Details must be open before the editor, because openEditor taps the edit button of a
            // page inside the details pager.
            GeofenceDetailsFragment details = openDetails(a, "Home");
            Screenshots.write(a.getWindow().getDecorView(), "geofence-details");
            // the seeded bike entered Home twice (its stored locations); none of them today
            List<String> page = AppRun.texts(details.requireView());
            // The page texts are passed as the failure message so that a mismatch prints what was
            // actually shown.
            assertTrue(page.toString(), page.contains("Home") && page.contains("2x") && page.contains("0x"));

            GeofenceEditFragment editor = openEditor(a, details, "Home");
            // The form views are private to the fragment, so they are reached through its
            // "binding" field by reflection.
            GeofenceEditorBinding form = ReflectionHelpers.getField(editor, "binding");
            // Typing only starts once the stored name has arrived in the field, so the test edits
            // the loaded geofence rather than an empty form.
            AppRun.runUntil(a, x -> "Home".contentEquals(form.nameEditText.getText()), 5000);
            Screenshots.write(a.getWindow().getDecorView(), "geofence-editor");
            Taps.type(form.nameEditText, "Work");
            // the rider touches the map and zooms out one level: the same circle on screen covers twice the ground
            touch(form.mapView);
            // The new zoom is derived from the current camera, so the centre target stays the same
            // and only the scale changes.
            CameraPosition camera = editor.getMapboxMap().getCameraPosition();
            // Each zoom level doubles the ground per pixel, so at zoom−1 a circle that showed
            // about 227 m should save as about 454 m.
            editor.getMapboxMap().moveCamera(CameraUpdateFactory.newLatLngZoom(camera.target, camera.zoom - 1));
            Taps.tap(form.saveButton);
            // Saving closes the editor; the test waits until the fragment is gone before going
            // back.
            AppRun.runUntil(a, x -> Taps.fragment(a, GeofenceEditFragment.class) == null, 5000);
            // Back leaves the details page and returns to the dashboard, where the card can be
            // checked.
            a.getOnBackPressedDispatcher().onBackPressed();
            AppRun.runUntil(a, x -> Taps.fragment(a, GeofenceDetailsFragment.class) == null, 3000);
            assertTrue(cardTexts(a).contains("Work"));
            assertFalse(cardTexts(a).contains("Home"));
            // Takes the first geofence of bike 1, which is expected to be the renamed one.
            Geofence saved = new GeofenceService().fetchGeofences(1).blockingFirst().get(0);
            assertEquals("Work", saved.getName());
            // The bound of 400 leaves room below the expected ~454 m, so small differences in
            // camera scale do not fail the test.
            assertTrue("radius " + saved.getRadius(), saved.getRadius() > 400); // about twice the 227 m it showed
            // the circle stays where it was: its centre is the map's centre
            assertEquals(52.3702, saved.getCenter().getLat(), 0.0005);
            assertEquals(4.8952, saved.getCenter().getLon(), 0.0005);

            // the second geofence's page shows its card at once
            GeofenceDetailsFragment details2 = openDetails(a, "Work");
            // The pager binding is kept in a local because the later lambdas read its pages
            // repeatedly.
            GeofencesMapBinding map = ReflectionHelpers.getField(details2, "binding");
            // The arrow on the "Work" page moves the pager to the next page.
            Taps.tap(page(map, "Work").arrowImageView);
            // Index 1 is the second page, the one for "School".
            AppRun.runUntil(a, x -> map.viewPager.getCurrentItem() == 1, 3000);
            // A fixed 500 ms pause lets the page change finish laying out before the screenshot.
            AppRun.runUntil(a, x -> false, 500);
            Screenshots.write(a.getWindow().getDecorView(), "geofence-second-page");
            // The page must be found among the pager's attached children and its edit button must
            // actually be visible; a pager that is merely present is not enough.
            assertTrue("the School card is hidden", map.viewPager.isShown() && Taps.shown(page(map, "School").editButton));

            // The editor is opened from details2, whose pager is now on the "School" page.
            editor = openEditor(a, details2, "School");
            GeofenceEditorBinding form2 = ReflectionHelpers.getField(editor, "binding");
            // The pause lets the editor finish loading before the delete button is tapped.
            AppRun.runUntil(a, x -> false, 500);
            Taps.tap(form2.deleteButton);
            // The pause gives the confirmation sheet time to appear before its button is tapped.
            AppRun.runUntil(a, x -> false, 500);
            Taps.tap(form2.includedToolbar.secondaryButton); // the sheet's delete confirmation
            // The editor closes only after the delete has gone through; the error check below
            // relies on this order.
            AppRun.runUntil(a, x -> Taps.fragment(a, GeofenceEditFragment.class) == null, 5000);
            // the delete is not taken for a failure
            assertNull(AppStore.getAppStore().getState().getGeofenceListState().getError());
            // back on the details, the geofence left is shown
            AppRun.runUntil(a, x -> map.viewPager.isShown() && page(map, "Work") != null && Taps.shown(page(map, "Work").editButton), 3000);
            // The details page's texts are the failure message, showing what the pager held
            // instead.
            assertTrue(AppRun.texts(details2.requireView()).toString(), map.viewPager.isShown() && Taps.shown(page(map, "Work").editButton));
            a.getOnBackPressedDispatcher().onBackPressed();
            // Back to the dashboard; the card is checked only after the details fragment is gone.
            AppRun.runUntil(a, x -> Taps.fragment(a, GeofenceDetailsFragment.class) == null, 3000);
            AppRun.runUntil(a, x -> false, 500);
            // The pause before this check lets the card refresh after the deletion.
            assertFalse(cardTexts(a).contains("School"));
            List<Geofence> left = new GeofenceService().fetchGeofences(1).blockingFirst();
            // The backend must hold exactly one geofence, and it must be the renamed one.
            assertEquals(1, left.size());
            assertEquals("Work", left.get(0).getName());
        }
    }

    /**
     * Taps the named geofence on the list card and returns the details fragment once its pager
     * shows at least one page. Both openEditor and page need that attached child to find anything.
     */
    static GeofenceDetailsFragment openDetails(FragmentActivity a, String name) throws Exception {
        AppRun.runUntil(a, x -> false, 400); // past the navigation throttle
        // Taps.tap returns false when no view with that text is found, so a missing card entry
        // fails here.
        assertTrue(Taps.tap(Taps.fragment(a, GeofenceListFragment.class).requireView(), name));
        AppRun.runUntil(a, x -> Taps.fragment(a, GeofenceDetailsFragment.class) != null, 5000);
        GeofenceDetailsFragment details = Taps.fragment(a, GeofenceDetailsFragment.class);
        GeofencesMapBinding binding = ReflectionHelpers.getField(details, "binding");
        // Waiting for children matters because page() searches only the attached child views.
        AppRun.runUntil(a, x -> binding.viewPager.isShown() && binding.viewPager.getChildCount() > 0, 5000);
        return details;
    }

    /**
     * Taps the named page's edit button in the details pager and returns the editor once it
     * exists, after a 1 s pause for the form and map to load. If page() finds no page with that
     * name, the editButton access throws.
     */
    private static GeofenceEditFragment openEditor(FragmentActivity a, GeofenceDetailsFragment details, String name) throws Exception {
        GeofencesMapBinding binding = ReflectionHelpers.getField(details, "binding");
        // The same 400 ms pause as in openDetails, so the tap falls outside the navigation
        // throttle.
        AppRun.runUntil(a, x -> false, 400);
        Taps.tap(page(binding, name).editButton);
        AppRun.runUntil(a, x -> Taps.fragment(a, GeofenceEditFragment.class) != null, 5000);
        AppRun.runUntil(a, x -> false, 1000);
        return Taps.fragment(a, GeofenceEditFragment.class);
    }

    /** The pager's page of the geofence. */
    private static GeofencePagerItemBinding page(GeofencesMapBinding binding, String name) {
        // Only the pages currently attached as children are searched, so a page the pager has not
        // created cannot be found.
        for (int i = 0; i < binding.viewPager.getChildCount(); i++) {
            // getBinding returns null for a child view with no data binding; such children are
            // skipped.
            GeofencePagerItemBinding page = DataBindingUtil.getBinding(binding.viewPager.getChildAt(i));
            if (page != null && AppRun.texts(page.getRoot()).contains(name)) {
                return page;
            }
        }
        // Returns null when no attached page shows the name; callers that chain .editButton rely
        // on it being found.
        return null;
    }

    /**
     * The list card's texts, or an empty list while the fragment or its view does not exist yet.
     */
    static List<String> cardTexts(FragmentActivity a) {
        GeofenceListFragment card = Taps.fragment(a, GeofenceListFragment.class);
        return card == null || card.getView() == null ? List.of() : AppRun.texts(card.getView());
    }

    private static void touch(View view) {
        // The same timestamp is used as both down time and event time, which makes this a fresh
        // gesture start.
        long t = SystemClock.uptimeMillis();
        // Only the down event is sent, at the view's centre with no meta state; no up event
        // follows.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
    }
}
