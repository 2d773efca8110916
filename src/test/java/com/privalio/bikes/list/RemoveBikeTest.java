/*
 * Drives bike removal from start to finish. It opens the bike dashboard, chooses the remove
 * setting and checks that the fragment tagged bike_remove is a BikeListFragment. It then reads the
 * confirm button through the fragment's data binding and taps it. Last, it waits up to ten seconds
 * for a BikeRegistrationFragment to be attached and asks the backend whether any bike is left.
 */
package com.privalio.bikes.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.Screenshots;
import com.privalio.Taps;
import com.privalio.bike.dashboard.BikeTab;
import com.privalio.bike.service.BikeRepository;
import com.privalio.bikes.list.view.BikeListFragment;
import com.privalio.binding.FragmentBikeRemoveBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Settings "remove bike", confirmed with the shown card's "Remove bike", deletes the only
 * bike on the backend (PATCH bike/1 active_state 2) and the app goes on to bike registration (a level).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RemoveBikeTest {
    @Test
    public void removingTheOnlyBikeLeadsToRegistration() throws Exception {
        FragmentActivity dashboard = BikeTab.open();
        BikeTab.chooseSetting(dashboard, "remove_bike");
        Fragment remove = dashboard.getSupportFragmentManager().findFragmentByTag("bike_remove");
        assertTrue(remove instanceof BikeListFragment);
        // The predicate never holds, so the call waits the full second and the screen has settled
        // before the screenshot.
        AppRun.runUntil(dashboard, a -> false, 1000);
        Screenshots.write(dashboard.getWindow().getDecorView(), "remove-bike");
        // The confirm action is the footer's secondary button. Its label is asserted before the
        // tap, so a changed layout fails here rather than tapping some other button.
        AppCompatButton confirm = ((FragmentBikeRemoveBinding) DataBindingUtil.getBinding(remove.getView())).footer.secondaryButton;
        assertEquals("Remove bike", confirm.getText().toString());
        Taps.tap(confirm);

        assertTrue(AppRun.runUntil(dashboard, a -> registration(dashboard) != null, 10000));
        assertTrue(new BikeRepository().fetchAllBikes().blockingFirst().isEmpty());
    }

    /**
     * Scans the activity's attached fragments in manager order and returns the first
     * BikeRegistrationFragment. It returns null while none is attached, which keeps the wait above
     * polling.
     */
    private static Fragment registration(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.privalio.features.registration.fragments.BikeRegistrationFragment) {
                return f;
            }
        }
        return null;
    }
}
