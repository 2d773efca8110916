/*
 * Runs a full phone-tracked ride against the test backend. Location permission, an enabled GPS
 * provider and a Google account are set up, and simulated fixes are fed through Robolectric's
 * location shadow. Robolectric only records service starts, so each recorded start of
 * RideUpdateForegroundService is taken with rideService and delivered by hand. startRide builds
 * and starts the service; a later startCommand with start id 2 delivers the end-of-ride start to
 * the same controller. The order matters: the tracker must exist before the fixes, and the backend
 * is stopped only after the last ride has started.
 */
package com.privalio.ride;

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
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.Screenshots;
import com.privalio.axa.R;
import com.privalio.bike.service.RideRepository;
import com.privalio.binding.FragmentRideInProgressBinding;
import com.privalio.component.phoneasgps.fragment.StartRideFragment;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ride.dashboard.RideLoadingFragment;
import com.privalio.ride.dashboard.RideTrackerFragment;
import com.privalio.ride.list2.RideDetailsFragment;
import com.privalio.services.paag.location.update.RideUpdateForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * On the Ride tab of a bike without its own tracker, the rider starts a ride by the word "Start ride"; ending it at
 * once warns that the ride is too short, and ending it anyway before the phone has any fix (the ride cannot be
 * saved) brings the Ride tab back. The next ride, ended at once, warns again and "Keep riding" goes on tracking;
 * the phone's fixes are posted every 15 s; ending it then saves the ride on the backend, writes it to Google Fit
 * and shows it. Back closes the summary onto the Ride tab, whose rides card opens a ride and whose start starts
 * another ride; without the backend, ending that one shows the "No internet" sheet with its message.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhoneRideTest {

    @Test
    public void aRideTrackedWithThePhoneIsSavedAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fine and coarse location are granted on the shadow application, so the app's permission
        // checks pass without a dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider must be enabled for simulateLocation below to reach the app's location
        // listeners.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The Fitness sessions client at the end reads this account back through
        // getLastSignedInAccount.
        GoogleSignIn.setSignedInAccountForTest(new GoogleSignInAccount("pia@example.com"));

        ActivityController<? extends Activity> dashboard = AppRun.launchLoggedIn("pia@example.com", "phone-rides");
        FragmentActivity a = (FragmentActivity) dashboard.get();
        // Waits until the bottom navigation's Ride item is actually shown. The 400 ms pause keeps
        // the tap below clear of the app's 350 ms navigation throttle.
        AppRun.runUntil(a, x -> x.findViewById(R.id.navigation_ride) != null && x.findViewById(R.id.navigation_ride).isShown(), 15000);
        AppRun.runUntil(a, x -> false, 400);
        Taps.tap(a.findViewById(R.id.navigation_ride));
        AppRun.runUntil(a, x -> Taps.fragment(a, StartRideFragment.class) != null, 5000);
        StartRideFragment start = Taps.fragment(a, StartRideFragment.class);
        assertNotNull("the Ride tab shows no start-ride screen", start);

        // A ride ended before the phone has any fix cannot be saved (the backend opened no ride): the
        // loading screen goes and the Ride tab shows again, where a finger on "Start ride" starts the ride below.
        ServiceController<RideUpdateForegroundService> unsavedService = startRide(a, start, app);
        RideTrackerFragment unsaved = Taps.fragment(a, RideTrackerFragment.class);
        // The confirm button is reached through the tracker's private binding, because it is read
        // by field name.
        Taps.tap(((FragmentRideInProgressBinding) RideScreens.field(unsaved, "binding")).confirmButton);
        // Ending a ride with no distance first shows the too-short warning; "End ride" on that
        // warning ends it anyway.
        AppRun.runUntil(a, x -> AppRun.texts(unsaved.getView()).contains("This ride is too short to be saved."), 5000);
        assertTrue(Taps.tap(unsaved.getView(), "End ride"));
        assertTrue("no loading screen", AppRun.runUntil(a, x -> Taps.fragment(a, RideLoadingFragment.class) != null, 3000));
        // rideService returns the service start the app recorded when the ride ended. Delivering
        // it with start id 2 (startRide used 1) lets the running service handle the end of this
        // unsaved ride.
        unsavedService.withIntent(rideService(app)).startCommand(0, 2);
        assertTrue("the loading screen stays over the Ride tab",
                AppRun.runUntil(a, x -> Taps.fragment(a, RideLoadingFragment.class) == null, 5000));
        Screenshots.write(a.getWindow().getDecorView(), "ride-tab-after-unsaved-ride");

        // The same StartRideFragment instance is reused; it stays in place while the tracker is
        // shown over it.
        ServiceController<RideUpdateForegroundService> service = startRide(a, start, app);
        RideTrackerFragment tracker = Taps.fragment(a, RideTrackerFragment.class);
        FragmentRideInProgressBinding screen = (FragmentRideInProgressBinding) RideScreens.field(tracker, "binding");

        // Ending before any distance is ridden warns; "Keep riding" goes on tracking.
        Taps.tap(screen.confirmButton);
        // This wait is not asserted; the next line repeats the check with the shown texts as the
        // failure message.
        AppRun.runUntil(a, x -> AppRun.texts(tracker.getView()).contains("This ride is too short to be saved."), 5000);
        assertTrue(AppRun.texts(tracker.getView()).toString(), AppRun.texts(tracker.getView()).contains("This ride is too short to be saved."));
        Screenshots.write(a.getWindow().getDecorView(), "short-ride-sheet");
        assertTrue(Taps.tap(tracker.getView(), "Keep riding"));
        AppRun.runUntil(a, x -> false, 400);
        // The tracker must be the same instance and still added; a new tracker or none would mean
        // the ride was ended or restarted.
        assertTrue("Keep riding ended the ride", tracker.isAdded() && Taps.fragment(a, RideTrackerFragment.class) == tracker);
        // rideService drains the recorded service starts, so null means the app asked for no new
        // start of the ride service after Keep riding.
        assertNull("Keep riding stopped the ride service", rideService(app));

        // Two fixes about 520 m apart, each in time for the next 15 s upload.
        for (double[] p : new double[][] {{52.3600, 4.8800}, {52.3640, 4.8840}}) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(p[0]);
            fix.setLongitude(p[1]);
            fix.setAccuracy(5);
            fix.setSpeed(5);
            // Each fix is stamped with the current wall-clock and elapsed-realtime clocks.
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(fix);
            // Idling the main looper for 16 s moves its clock past the 15 s upload period, so the
            // upload scheduled after each fix runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            AppRun.runUntil(a, x -> false, 1500);
        }
        AppRun.runUntil(a, x -> AppRun.texts(tracker.getView()).contains("0.5"), 3000);
        assertTrue(AppRun.texts(tracker.getView()).toString(), AppRun.texts(tracker.getView()).contains("0.5"));

        AppRun.runUntil(a, x -> false, 400);
        Taps.tap(screen.confirmButton);
        AppRun.runUntil(a, x -> false, 1000);
        // After the confirm tap, the end-of-ride start that the app recorded is delivered to the
        // service that has been tracking this ride.
        service.withIntent(rideService(app)).startCommand(0, 2);
        AppRun.runUntil(a, x -> Taps.fragment(a, RideDetailsFragment.class) != null, 8000);
        AppRun.runUntil(a, x -> false, 1500);

        // The rides come back newest first, so index 0 below is the ride just saved.
        List<Ride> rides = new RideRepository().fetchRidesPage(2, 1, 50).blockingFirst().getData();
        // her two rides of the seed and the new one, newest first
        assertEquals(3, rides.size());
        Ride ride = rides.get(0);
        assertEquals("phone", ride.getRideType());
        assertEquals(520, ride.getDistanceTraveled(), 10);
        List<String> summary = AppRun.texts(Taps.fragment(a, RideDetailsFragment.class).getView());
        // rideName gives a string resource name, which is resolved to the displayed name.
        // getIdentifier returns 0 for an unknown name, and getString then throws, so a bad name
        // fails the test here.
        assertTrue(summary.toString(), summary.contains(app.getString(app.getResources().getIdentifier(new RideRepository().rideName(ride), "string", app.getPackageName())))
                && summary.contains("0.52"));

        // The Fit session is looked up by the ride id as session id, in a window from a minute
        // before the ride's start to a minute after now. Exactly one matching session must exist.
        List<Session> fit = Fitness.getSessionsClient(app, GoogleSignIn.getLastSignedInAccount(app))
                .readSession(new SessionReadRequest.Builder().read(DataType.TYPE_SPEED)
                        .setTimeInterval(ride.getStartDate().getTime() - 60000, System.currentTimeMillis() + 60000, TimeUnit.MILLISECONDS)
                        .setSessionId(String.valueOf(ride.getId())).build())
                .getResult().getSessions();
        assertEquals("the ride is not in Google Fit", 1, fit.size());

        // Back closes the summary; on the Ride tab the rides card opens a ride, and a finger on "Start ride" starts a second ride.
        Taps.back(a);
        assertTrue(AppRun.runUntil(a, x -> Taps.fragment(a, RideDetailsFragment.class) == null, 3000));
        // "To school" is a ride shown on the Ride tab's rides card; tapping it must open that
        // ride's details.
        assertTrue("the card's ride is not shown", Taps.tap(start.getView(), "To school"));
        assertTrue(AppRun.runUntil(a, x -> Taps.fragment(a, RideDetailsFragment.class) != null
                && AppRun.texts(Taps.fragment(a, RideDetailsFragment.class).getView()).contains("To school"), 5000));
        Taps.back(a);
        AppRun.runUntil(a, x -> Taps.fragment(a, RideDetailsFragment.class) == null, 3000);
        Screenshots.write(a.getWindow().getDecorView(), "ride-tab-rides-card");
        // The word is found (and scrolled to) before the screenshot, so the image shows the tab as
        // the rider would see it.
        View startWord = word(start.getView(), "Start ride");
        Screenshots.write(a.getWindow().getDecorView(), "ride-tab-after-ride");
        // "Start ride" is pressed with Taps.touch, the same way startRide presses it.
        Taps.touch(startWord);
        assertTrue("no second ride", AppRun.runUntil(a, z -> Taps.fragment(a, RideTrackerFragment.class) != null, 5000));

        // Without the backend, ending the ride shows the "No internet" sheet with its message.
        RideTrackerFragment second = Taps.fragment(a, RideTrackerFragment.class);
        // The backend is stopped only after the second tracker is open, so only the end of this
        // ride runs without it. Nothing restarts the backend afterwards, which is why this is the
        // last step.
        AppTestRunner.backend.stop();
        Taps.tap(((FragmentRideInProgressBinding) RideScreens.field(second, "binding")).confirmButton);
        AppRun.runUntil(a, z -> AppRun.texts(second.getView()).contains("No internet"), 5000);
        AppRun.runUntil(a, z -> false, 500);
        Screenshots.write(a.getWindow().getDecorView(), "no-internet-sheet");
        assertTrue(AppRun.texts(second.getView()).toString(), AppRun.texts(second.getView()).containsAll(
                List.of("No internet", "Your ride cannot be saved without internet.", "Continue without saving", "Try again")));
    }

    /** A finger on "Start ride" opens the ride tracker; the ride's foreground service the app asked for is started. */
    private static ServiceController<RideUpdateForegroundService> startRide(FragmentActivity a, StartRideFragment start, Application app) throws Exception {
        // This pause keeps the touch clear of the app's navigation throttle after the previous
        // step.
        AppRun.runUntil(a, x -> false, 400);
        Taps.touch(word(start.getView(), "Start ride"));
        AppRun.runUntil(a, x -> Taps.fragment(a, RideTrackerFragment.class) != null, 5000);
        assertNotNull("no ride tracker", Taps.fragment(a, RideTrackerFragment.class));
        // The recorded start intent is used to build and create the service, because Robolectric
        // does not run started services itself.
        ServiceController<RideUpdateForegroundService> service =
                Robolectric.buildService(RideUpdateForegroundService.class, rideService(app)).create();
        // Flags 0 and start id 1. The controller is returned so that the caller can later deliver
        // the end-of-ride start to this same service instance.
        service.startCommand(0, 1);
        return service;
    }

    /** The word as a user sees it (scrolled to). */
    private static View word(View root, String word) {
        // Frames are run on the tree before searching, so the word is found where a user would see
        // it.
        Taps.frames(root, 400);
        View v = Taps.find(root, word);
        assertNotNull("not shown: " + word, v);
        return v;
    }

    /** The next start of the ride's foreground service that the app asked for (Robolectric only records it). */
    private static Intent rideService(Application app) {
        Intent started;
        // Each call consumes recorded starts up to and including the first ride-service start, and
        // discards starts of other services along the way. A second call therefore cannot see the
        // same intent again. Once the queue is empty, the result is null.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent() != null && RideUpdateForegroundService.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }
}
