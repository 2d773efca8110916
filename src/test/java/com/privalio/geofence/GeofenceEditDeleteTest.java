package com.privalio.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.Taps;
import com.privalio.bike.service.GeofenceService;
import com.privalio.binding.GeofenceEditorBinding;
import com.privalio.binding.GeofencePagerItemBinding;
import com.privalio.binding.GeofencesMapBinding;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.dashboard.GeofenceListFragment;
import com.privalio.geofence.edit.GeofenceDetailsFragment;
import com.privalio.geofence.edit.GeofenceEditFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Job 27 (edit, delete): a geofence of the Location tab's card opens its details with its entries
 * (stats), is renamed and resized in its editor (PATCH bike/geofence/{id}) and then deleted there
 * (PATCH active_state 2); the card and the backend follow.
 */
@RunWith(AppTestRunner.class)
public class GeofenceEditDeleteTest {
    @Test
    public void aGeofenceIsRenamedResizedAndDeletedFromItsDetails() throws Exception {
        AppTestRunner.backend.pay(1, "connectivity");
        // the rider allowed the app the phone's location (the editor asks for it)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        try (ActivityController<? extends Activity> dashboard = AppRun.launchLoggedIn("rider@example.com", "secret123")) {
            FragmentActivity a = (FragmentActivity) dashboard.get();
            AppRun.runUntil(a, x -> cardTexts(a).contains("Home"), 15000);

            GeofenceDetailsFragment details = openDetails(a, "Home");
            // the seeded bike entered Home twice (its stored locations); none of them today
            List<String> page = AppRun.texts(details.requireView());
            assertTrue(page.toString(), page.contains("Home") && page.contains("2x") && page.contains("0x"));

            GeofenceEditFragment editor = openEditor(a, details);
            GeofenceEditorBinding form = ReflectionHelpers.getField(editor, "binding");
            AppRun.runUntil(a, x -> "Home".contentEquals(form.nameEditText.getText()), 5000);
            form.nameEditText.setText("Work");
            // the rider touches the map and zooms out one level: the same circle on screen covers twice the ground
            touch(form.mapView);
            CameraPosition camera = editor.getMapboxMap().getCameraPosition();
            editor.getMapboxMap().moveCamera(CameraUpdateFactory.newLatLngZoom(camera.target, camera.zoom - 1));
            form.saveButton.performClick();
            AppRun.runUntil(a, x -> Taps.fragment(a, GeofenceEditFragment.class) == null, 5000);
            a.getOnBackPressedDispatcher().onBackPressed();
            AppRun.runUntil(a, x -> Taps.fragment(a, GeofenceDetailsFragment.class) == null, 3000);
            assertTrue(cardTexts(a).contains("Work"));
            assertFalse(cardTexts(a).contains("Home"));
            List<Geofence> saved = new GeofenceService().fetchGeofences(1).blockingFirst();
            assertEquals("Work", saved.get(0).getName());
            assertTrue("radius " + saved.get(0).getRadius(), saved.get(0).getRadius() > 400); // about twice the 227 m it showed

            editor = openEditor(a, openDetails(a, "Work"));
            GeofenceEditorBinding form2 = ReflectionHelpers.getField(editor, "binding");
            AppRun.runUntil(a, x -> false, 500);
            form2.deleteButton.performClick();
            AppRun.runUntil(a, x -> false, 500);
            form2.includedToolbar.secondaryButton.performClick(); // the sheet's delete confirmation
            AppRun.runUntil(a, x -> Taps.fragment(a, GeofenceEditFragment.class) == null, 5000);
            a.getOnBackPressedDispatcher().onBackPressed();
            AppRun.runUntil(a, x -> Taps.fragment(a, GeofenceDetailsFragment.class) == null, 3000);
            AppRun.runUntil(a, x -> false, 500);
            assertFalse(cardTexts(a).contains("Work"));
            assertTrue(new GeofenceService().fetchGeofences(1).blockingFirst().isEmpty());
        }
    }

    private static GeofenceDetailsFragment openDetails(FragmentActivity a, String name) throws Exception {
        AppRun.runUntil(a, x -> false, 400); // past the navigation throttle
        assertTrue(Taps.tap(Taps.fragment(a, GeofenceListFragment.class).requireView(), name));
        AppRun.runUntil(a, x -> Taps.fragment(a, GeofenceDetailsFragment.class) != null, 5000);
        GeofenceDetailsFragment details = Taps.fragment(a, GeofenceDetailsFragment.class);
        GeofencesMapBinding binding = ReflectionHelpers.getField(details, "binding");
        AppRun.runUntil(a, x -> binding.viewPager.isShown() && binding.viewPager.getChildCount() > 0, 5000);
        return details;
    }

    private static GeofenceEditFragment openEditor(FragmentActivity a, GeofenceDetailsFragment details) throws Exception {
        GeofencesMapBinding binding = ReflectionHelpers.getField(details, "binding");
        GeofencePagerItemBinding page = DataBindingUtil.getBinding(binding.viewPager.getChildAt(0));
        AppRun.runUntil(a, x -> false, 400);
        page.editButton.performClick();
        AppRun.runUntil(a, x -> Taps.fragment(a, GeofenceEditFragment.class) != null, 5000);
        AppRun.runUntil(a, x -> false, 1000);
        return Taps.fragment(a, GeofenceEditFragment.class);
    }

    private static List<String> cardTexts(FragmentActivity a) {
        GeofenceListFragment card = Taps.fragment(a, GeofenceListFragment.class);
        return card == null || card.getView() == null ? List.of() : AppRun.texts(card.getView());
    }

    private static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
    }
}
