/*
 * Covers the gallery path of the bike photo step. After a booklet registration, an image picked
 * from the gallery must reach the bike profile, and saving must open the dashboard. A ResolveInfo
 * is registered for ACTION_PICK on external images so that the pick has an app to resolve to. A
 * small file in the cache directory is what the pick hands back. The test intercepts the started
 * pick and replies with RESULT_OK and the file's URI. It then checks the profile's subtitle and
 * image argument before tapping Save.
 */
package com.privalio.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Screenshots;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.activity.DashboardActivity;
import com.privalio.bikecustomise.picture.BikeDetailsFragment;
import com.privalio.bikecustomise.picture.BikePictureFragment;
import com.privalio.bikecustomise.picture.CameraFragment;
import com.privalio.binding.FragmentViewBikeProfileBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/** After registering, the rider picks a photo of the bike from the gallery and confirms it. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BikePhotoTest {

    @Test
    public void aPickedPhotoIsShownOnTheBikeProfileAndSavingOpensTheDashboard() throws Exception {
        RegistrationRun.newRider("photo@example.com");
        try (ActivityController<? extends Activity> controller = RegistrationRun.launchToForm()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            RegistrationRun.registerBooklet(activity);
        }
        // the gallery: an app answering the pick, and the photo it hands back
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "Gallery";
        // The entry is keyed on this exact intent, ACTION_PICK with EXTERNAL_CONTENT_URI. A pick
        // sent with another action or data would not resolve to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "my-bike.png");
        // These are the first four bytes of the PNG signature. Later the test compares only the
        // file's path, not its content.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});

        try (ActivityController<? extends Activity> customise = AppRun.follow()) {
            FragmentActivity activity = (FragmentActivity) customise.get();
            AppRun.runUntil(activity, a -> Taps.fragment(activity, BikePictureFragment.class) != null, 5000);
            View root = activity.getWindow().getDecorView();
            Taps.frames(root, 400);
            Screenshots.write(root, "bike-picture");
            assertTrue(Taps.tap(root, "Add picture"));
            AppRun.runUntil(activity, a -> Taps.fragment(activity, CameraFragment.class) != null, 5000);
            Taps.frames(root, 400);
            Screenshots.write(root, "camera");
            assertTrue(Taps.tap(root, "Choose from gallery"));
            // The pick intent the tap started is taken from the activity's queue. receiveResult
            // needs it to route the result back to that same request.
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            // Uri.fromFile gives a file URI. The image argument checked below must equal
            // photo.getPath(), so the URI has to come back as the plain path.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

            assertTrue(AppRun.runUntil(activity, a -> Taps.fragment(activity, BikeDetailsFragment.class) != null, 5000));
            FragmentViewBikeProfileBinding profile = DataBindingUtil.getBinding(Taps.fragment(activity, BikeDetailsFragment.class).getView());
            // The subtitle must show the booklet bike's name from registration.
            assertEquals("E-Bike Booklet", profile.subtitleText.getText().toString());
            assertEquals(photo.getPath(), Taps.fragment(activity, BikeDetailsFragment.class).getArguments().getString("image"));
            // Clears all queued start intents so the dashboard check after Save cannot match an
            // earlier intent.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // the gallery pick, already answered
            }
            Taps.frames(root, 400);
            Screenshots.write(root, "bike-profile");
            assertTrue(Taps.tap(root, "Save"));
            // Advancing the main looper by 600 ms goes past the 500 ms delay, so the dashboard
            // start is already posted when the polling below begins.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)); // the profile waits 500 ms
            assertTrue(AppRun.runUntil(activity, a -> {
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                return next != null && DashboardActivity.class.getName().equals(next.getComponent().getClassName());
            }, 5000));
        }
    }
}
