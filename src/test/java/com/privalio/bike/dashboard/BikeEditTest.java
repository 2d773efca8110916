package com.privalio.bike.dashboard;

import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.Taps;
import com.privalio.bike.service.BikeRepository;
import com.privalio.binding.BikeDashboardFragmentBinding;
import com.privalio.binding.BikeDetailsEditBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.privalio.Screenshots;

/**
 * The bike edit screen: a tap on the bike's name on the Bike tab opens it with the bike's
 * details; a new name is saved (PATCH bike/{id}) and the Bike tab shows it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BikeEditTest {
    @Test
    public void theBikeIsRenamedFromItsEditScreen() throws Exception {
        FragmentActivity dashboard = BikeTab.open();
        Fragment bikeTab = dashboard.getSupportFragmentManager().findFragmentByTag("com.privalio.BikeDashboardFragment");
        Taps.tap(((BikeDashboardFragmentBinding) DataBindingUtil.getBinding(bikeTab.getView())).headerSection.getRoot());
        assertTrue(AppRun.runUntil(dashboard, a -> edit(a) != null && BikeTab.screen(a).contains("FR100001"), 5000));

        Screenshots.write(dashboard.getWindow().getDecorView(), "bike-edit");
        BikeDetailsEditBinding edit = DataBindingUtil.getBinding(edit(dashboard).getView());
        Taps.type(edit.nameInput, "Rita's e-bike");
        assertTrue(Taps.tap(edit.getRoot(), "Save"));

        assertTrue(AppRun.runUntil(dashboard, a -> "Rita's e-bike".equals(new BikeRepository().fetchBike(1).blockingFirst().getName()), 10000));
        assertTrue(BikeTab.screen(dashboard), AppRun.runUntil(dashboard, a -> BikeTab.screen(a).startsWith("Rita's e-bike"), 5000));
    }

    private static Fragment edit(android.app.Activity activity) {
        Fragment f = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("com.privalio.BikeRegistrationFragment");
        return f != null && f.getView() != null ? f : null;
    }
}
