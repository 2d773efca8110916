/*
 * Runs one long user path on the dashboard. It opens the edit screen from the Bike tab header,
 * takes a photo through CameraFragment, types a new name and saves. Each step waits for what the
 * next one needs: the edit fragment with a view and loaded details, the camera fragment, its flash
 * flag after the shutter, then the camera fragment's removal. The final checks read bike 1 back
 * from the backend, require its image URL to serve PNG bytes, and hold the new name on the Bike
 * tab through a further two seconds of running.
 */
package com.privalio.bike.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.Taps;
import com.privalio.bike.service.BikeRepository;
import com.privalio.bikecustomise.picture.CameraFragment;
import com.privalio.binding.FragmentBikeDashboardBinding;
import com.privalio.binding.FragmentBikeDetailsEditBinding;
import com.privalio.binding.FragmentCapturePictureBinding;
import com.privalio.ctkit.sdk.data.Bike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.privalio.Screenshots;

import java.io.InputStream;
import java.net.URL;

/**
 * The bike edit screen: a tap on the bike's name on the Bike tab opens it with the bike's
 * details; a photo taken there and a new name are saved (the photo uploaded, PATCH bike/{id}) and
 * the Bike tab shows the name.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BikeEditTest {
    @Test
    public void theBikeIsRenamedAndPhotographedFromItsEditScreen() throws Exception {
        // Granted before the dashboard opens, so opening the camera screen does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity dashboard = BikeTab.open();
        // Found by tag; its binding's headerSection root is what gets tapped to open the edit
        // screen.
        Fragment bikeTab = dashboard.getSupportFragmentManager().findFragmentByTag("com.privalio.BikeDashboardFragment");
        Taps.tap(((FragmentBikeDashboardBinding) DataBindingUtil.getBinding(bikeTab.getView())).headerSection.getRoot());
        // edit is non-null only with a view, and the text FR100001 shows the bike's details have
        // loaded, not just the fragment.
        assertTrue(AppRun.runUntil(dashboard, a -> edit(a) != null && BikeTab.screen(a).contains("FR100001"), 5000));

        View root = dashboard.getWindow().getDecorView();
        Screenshots.write(root, "bike-edit");
        assertTrue(Taps.tap(root, "Add picture"));
        Taps.frames(root, 400);
        Screenshots.write(root, "bike-edit-photo-options");
        assertTrue(Taps.tap(root, "Take a picture of your bike"));
        assertTrue(AppRun.runUntil(dashboard, a -> Taps.fragment(dashboard, CameraFragment.class) != null, 5000));
        // The camera fragment is known to exist here because the wait above returned true.
        FragmentCapturePictureBinding camera = DataBindingUtil.getBinding(Taps.fragment(dashboard, CameraFragment.class).getView());
        Taps.tap(camera.captureOverlay); // the shutter
        // The shutter tap's effect is awaited through the binding's flash flag before the
        // screenshot and the next tap.
        assertTrue(AppRun.runUntil(dashboard, a -> camera.getFlashEnabled(), 5000));
        Screenshots.write(root, "bike-edit-camera");
        assertTrue(Taps.tap(root, "Use this photo"));
        assertTrue(AppRun.runUntil(dashboard, a -> Taps.fragment(dashboard, CameraFragment.class) == null, 10000)); // uploaded, closed
        Taps.frames(root, 400);
        Screenshots.write(root, "bike-edit-photo");

        // The edit fragment is looked up again after the camera closes, and the binding of its
        // current view is typed into.
        FragmentBikeDetailsEditBinding edit = DataBindingUtil.getBinding(edit(dashboard).getView());
        Taps.type(edit.nameInput, "Rita's e-bike");
        assertTrue(Taps.tap(edit.getRoot(), "Save"));

        // Polls the backend, not the screen, so the saved name is checked where it is stored. Each
        // poll is a fresh fetch of bike 1.
        assertTrue(AppRun.runUntil(dashboard, a -> "Rita's e-bike".equals(new BikeRepository().fetchBike(1).blockingFirst().getName()), 10000));
        Bike saved = new BikeRepository().fetchBike(1).blockingFirst();
        // Reads the first four bytes and compares them with the PNG signature. ISO-8859-1 maps
        // each byte to the char of the same value, so the comparison is byte for byte. A short
        // read fails the first assertion.
        try (InputStream in = new URL(saved.getBikeImageUrl()).openStream()) { // the uploaded photo
            byte[] png = new byte[4];
            assertEquals(4, in.read(png));
            assertEquals("\u0089PNG", new String(png, java.nio.charset.StandardCharsets.ISO_8859_1));
        }
        assertTrue(BikeTab.screen(dashboard), AppRun.runUntil(dashboard, a -> BikeTab.screen(a).startsWith("Rita's e-bike"), 5000));
        AppRun.runUntil(dashboard, a -> false, 2000); // a late refresh would put the old name back
        // Read again after the idle period, so a refresh that restored the old name fails here.
        assertTrue(BikeTab.screen(dashboard), BikeTab.screen(dashboard).startsWith("Rita's e-bike"));
    }

    /**
     * Returns the edit fragment only once it has a view, so callers treat null as not shown yet
     * and can use getView directly.
     */
    private static Fragment edit(android.app.Activity activity) {
        Fragment f = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("com.privalio.BikeRegistrationFragment");
        return f != null && f.getView() != null ? f : null;
    }
}
