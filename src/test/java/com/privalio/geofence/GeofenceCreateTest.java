/*
 * Drives the whole app under Robolectric, from login through the dashboard to the geofence editor,
 * with a simulated GPS fix and a Geocoder that always fails. The first pass types a name, saves
 * it, then checks the editor camera, the card and the service's geofence list against the
 * simulated fix. The second pass saves with no name and expects the card to show the name field's
 * hint. Order matters: permissions and the location fix are set up before the app launches, and
 * the location service is started by hand before the camera is checked.
 */
package com.privalio.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.Screenshots;
import com.privalio.bike.service.GeofenceService;
import com.privalio.bike.service.UserRepository;
import com.privalio.binding.GeofenceEditorBinding;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.geofence.edit.GeofenceDetailsFragment;
import com.privalio.geofence.edit.GeofenceEditFragment;
import com.privalio.services.lastlocation.LastLocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;

/** Creating a geofence: "New geofence" on the geofences' map screen opens the editor centred on the phone; saving posts it and the card lists it. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = GeofenceCreateTest.OfflineGeocoder.class)
public class GeofenceCreateTest {

    /** The phone's geocoder with no service to ask, as when the phone is offline. */
    @Implements(Geocoder.class)
    public static class OfflineGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) throws IOException {
            throw new IOException("Service not Available");
        }
    }

    /**
     * One long scenario rather than separate tests, because the second save reuses the details
     * fragment that the first part opened.
     */
    @Test
    public void aNewGeofenceIsCentredOnThePhoneAndSaved() throws Exception {
        AppTestRunner.backend.pay(1, "connectivity");
        Application app = RuntimeEnvironment.getApplication();
        // Granted before launch so the editor's location request is not refused.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The coordinates 52.3791 and 4.9003 are the values the camera and saved-centre assertions
        // compare against. Setting the time to now makes it read as a fresh fix.
        Location phone = new Location(LocationManager.GPS_PROVIDER);
        phone.setLatitude(52.3791);
        phone.setLongitude(4.9003);
        phone.setTime(System.currentTimeMillis());
        // Enabling the GPS provider before simulateLocation makes this fix the manager's last
        // known location.
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(phone);

        // blockingFirst waits for the login to finish, so the session exists before any screen
        // starts.
        new UserRepository().login("rider@example.com", "secret123").blockingFirst();
        try (ActivityController<? extends Activity> launcher = AppRun.launch()) {
            // The launcher is polled for up to 15 seconds until it starts another activity. follow
            // then builds that activity.
            AppRun.runUntil(launcher.get(), a -> shadowOf(app).peekNextStartedActivity() != null, 15000);
            try (ActivityController<? extends Activity> dashboard = AppRun.follow()) {
                FragmentActivity a = (FragmentActivity) dashboard.get();
                AppRun.runUntil(a, x -> AppRun.texts(x.getWindow().getDecorView()).contains("Home"), 15000);
                AppRun.runUntil(a, x -> false, 500); // past the navigation throttle
                // the card lists the bike's geofence; its map screen offers "New geofence"
                GeofenceDetailsFragment details = GeofenceEditDeleteTest.openDetails(a, "Home");
                // assertTrue fails the test at once if the tap reports false.
                assertTrue(Taps.tap(details.requireView(), "New geofence"));
                AppRun.runUntil(a, x -> Taps.fragment(a, GeofenceEditFragment.class) != null, 5000);
                GeofenceEditFragment editor = Taps.fragment(a, GeofenceEditFragment.class);
                assertNotNull("no geofence editor", editor);
                AppRun.runUntil(a, x -> false, 500);
                // the system runs the location service the editor asked for (Robolectric only records it)
                Intent started;
                // Each recorded service start is taken off the queue exactly once, and the loop
                // ends when the queue returns null. Intents with any other action are dropped.
                while ((started = shadowOf(app).getNextStartedService()) != null) {
                    if (LastLocationService.ACTION_START.equals(started.getAction())) {
                        Robolectric.buildService(LastLocationService.class, started).create().startCommand(0, 1);
                    }
                }
                AppRun.runUntil(a, x -> false, 1000);
                // The 1e-6 degree tolerance requires the camera to sit almost exactly on the
                // simulated latitude.
                assertEquals(52.3791, editor.getMapboxMap().getCameraPosition().target.getLatitude(), 1e-6);
                Screenshots.write(a.getWindow().getDecorView(), "geofence-editor-new");

                // The editor keeps its binding in a private field, so it is read by reflection.
                GeofenceEditorBinding binding = ReflectionHelpers.getField(editor, "binding");
                Taps.type(binding.nameEditText, "Office");
                Taps.tap(binding.saveButton);
                // the save closes the editor and the card lists the new geofence (the editor's own name field reads Office at once)
                AppRun.runUntil(a, x -> Taps.fragment(a, GeofenceEditFragment.class) == null && GeofenceEditDeleteTest.cardTexts(a).contains("Office"), 10000);
                assertNull("the editor is still open", Taps.fragment(a, GeofenceEditFragment.class));
                assertTrue("the card does not list the new geofence", GeofenceEditDeleteTest.cardTexts(a).contains("Office"));

                Geofence office = null;
                // If several geofences share the name, the loop keeps the last one.
                for (Geofence g : new GeofenceService().fetchGeofences(1).blockingFirst()) {
                    if ("Office".equals(g.getName())) office = g;
                }
                assertNotNull("the backend has no geofence Office", office);
                // centred on the phone (the editor takes the centre of its overlay, the map's centre)
                assertEquals(52.3791, office.getCenter().getLat(), 0.0005);
                assertEquals(4.9003, office.getCenter().getLon(), 0.0005);

                // a second one saved with no name while the geocoder cannot answer takes the name field's hint
                assertTrue(Taps.tap(details.requireView(), "New geofence"));
                // The same details fragment is tapped again, and the new editor is given a second
                // to settle before saving.
                AppRun.runUntil(a, x -> Taps.fragment(a, GeofenceEditFragment.class) != null, 5000);
                AppRun.runUntil(a, x -> false, 1000);
                GeofenceEditorBinding unnamed = ReflectionHelpers.getField(Taps.fragment(a, GeofenceEditFragment.class), "binding");
                // No text is typed, so the name field stays empty, and the failing geocoder
                // supplies no address either.
                Taps.tap(unnamed.saveButton);
                // The card must show the hint text as the geofence's name.
                AppRun.runUntil(a, x -> Taps.fragment(a, GeofenceEditFragment.class) == null && GeofenceEditDeleteTest.cardTexts(a).contains("Geofence name"), 10000);
                assertNull("the editor is still open", Taps.fragment(a, GeofenceEditFragment.class));
                assertTrue("the card does not list the unnamed geofence", GeofenceEditDeleteTest.cardTexts(a).contains("Geofence name"));
            }
        }
    }
}
