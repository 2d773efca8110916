/*
 * Runs the camera path of the bike photo step after a booklet registration and checks that the
 * uploaded picture ends up as the bike's image. The first activity registers the booklet bike, and
 * the new bike's id is read from the queued start intent. The customise screen is then driven from
 * the picture step, through the camera and its confirm button, to the bike profile. The image
 * argument handed to BikeDetailsFragment is kept and later compared with the bike fetched from the
 * repository. That bike's image URL must serve bytes that begin with the PNG signature.
 */
package com.privalio.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Screenshots;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.activity.DashboardActivity;
import com.privalio.bike.service.BikeRepository;
import com.privalio.bikecustomise.picture.BikeDetailsFragment;
import com.privalio.bikecustomise.picture.BikePictureFragment;
import com.privalio.bikecustomise.picture.CameraFragment;
import com.privalio.binding.FragmentCapturePictureBinding;
import com.privalio.binding.FragmentViewBikeProfileBinding;
import com.privalio.binding.SnapPictureBinding;
import com.privalio.ctkit.sdk.data.Bike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;

/** The rider photographs the new bike; the picture is uploaded and saved on the bike. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BikeCameraTest {

    @Test
    public void aPhotoTakenWithTheCameraIsUploadedAndSavedOnTheBike() throws Exception {
        RegistrationRun.newRider("camera@example.com");
        int bikeId;
        try (ActivityController<? extends Activity> controller = RegistrationRun.launchToForm()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            RegistrationRun.registerBooklet(activity);
            // peekNextStartedActivity leaves the intent queued. The value -1 means the intent had
            // no bike_id extra, and the fetch at the end would then look up that id.
            bikeId = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getIntExtra("bike_id", -1);
        }
        // Granted before the customise screen is opened, so the camera step runs with the camera
        // permission already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        try (ActivityController<? extends Activity> customise = AppRun.follow()) {
            FragmentActivity activity = (FragmentActivity) customise.get();
            AppRun.runUntil(activity, a -> Taps.fragment(activity, BikePictureFragment.class) != null, 5000);
            SnapPictureBinding picture = DataBindingUtil.getBinding(Taps.fragment(activity, BikePictureFragment.class).getView());
            // The picture step's retakeButton leads to CameraFragment, which is awaited next.
            Taps.tap(picture.retakeButton);
            AppRun.runUntil(activity, a -> Taps.fragment(activity, CameraFragment.class) != null, 5000);
            FragmentCapturePictureBinding camera = DataBindingUtil.getBinding(Taps.fragment(activity, CameraFragment.class).getView());
            Taps.tap(camera.captureOverlay); // the shutter
            assertTrue(AppRun.runUntil(activity, a -> camera.getFlashEnabled(), 5000)); // the shot is shown
            Screenshots.write(activity.getWindow().getDecorView(), "camera-shot");
            assertTrue(Taps.tap(camera.getRoot(), "Use this photo"));

            assertTrue(AppRun.runUntil(activity, a -> Taps.fragment(activity, BikeDetailsFragment.class) != null, 10000));
            // Kept for the final comparison: what the details step was given must be exactly what
            // the repository stores as the bike's image URL.
            String uploaded = Taps.fragment(activity, BikeDetailsFragment.class).getArguments().getString("image");
            FragmentViewBikeProfileBinding profile = DataBindingUtil.getBinding(Taps.fragment(activity, BikeDetailsFragment.class).getView());
            // Drains every queued start intent, including the customise one peeked earlier. The
            // dashboard check below then only sees an activity started by the tap on unitText.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // nothing else is waiting
            }
            Taps.tap(profile.unitText);
            assertTrue(AppRun.runUntil(activity, a -> {
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                return next != null && DashboardActivity.class.getName().equals(next.getComponent().getClassName());
            }, 10000));

            // Fetched fresh by the id read at registration, so the assertions look at the stored
            // bike rather than at the screen.
            Bike saved = new BikeRepository().fetchBike(bikeId).blockingFirst();
            assertEquals("E-Bike Booklet", saved.getName());
            assertEquals(uploaded, saved.getBikeImageUrl());
            try (InputStream in = new URL(saved.getBikeImageUrl()).openStream()) {
                byte[] png = new byte[4];
                // read may return fewer bytes than asked for. Requiring exactly 4 makes the
                // signature check cover the whole prefix.
                assertEquals(4, in.read(png));
                assertEquals("\u0089PNG", new String(png, java.nio.charset.StandardCharsets.ISO_8859_1));
            }
        }
    }
}
