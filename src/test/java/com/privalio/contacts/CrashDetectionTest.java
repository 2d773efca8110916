/*
 * Walks through the crash-detection settings after a connectivity payment is recorded on the test
 * backend. It opens the screen from the dashboard's more menu and checks the seeded contact and
 * the switch. It toggles the owner's own emergency-contact flag, then unticks and reticks the
 * contact in EmergencyContactsFragment and saves. Last, it answers the switch-off sheet twice.
 * Each UI step is confirmed by polling the views, and each data change by reading the invite back
 * through InviteRepository.
 */
package com.privalio.contacts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.axa.R;
import com.privalio.AppTestRunner;
import com.privalio.Dashboards;
import com.privalio.Screenshots;
import com.privalio.bike.service.InviteRepository;
import com.privalio.bike.service.UserRepository;
import com.privalio.binding.FragmentCrashDetectionBinding;
import com.privalio.binding.ItemContactBinding;
import com.privalio.contacts.fragment.CrashDetectionFragment;
import com.privalio.contacts.fragment.EmergencyContactsFragment;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * Settings, crash detection shows the seeded emergency contact; the owner adds themself as contact,
 * ticks contacts in the selection and switches detection off, kept on "No, cancel".
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CrashDetectionTest {

    @Test
    public void theOwnerSeesTheEmergencyContactAndAddsThemself() throws Exception {
        // Recorded before the login and before the dashboard opens, so the payment is already on
        // the backend when the screens load.
        AppTestRunner.backend.pay(1, "connectivity");
        new UserRepository().login("rider@example.com", "secret123").blockingFirst();
        FragmentActivity a = Dashboards.open(null);
        Dashboards.more(a);
        assertTrue(Taps.tap(a.getWindow().getDecorView(), a.getString(R.string.settings_item_title_crash_detection)));
        // The result of this wait is not asserted; the assertNotNull below gives the failure a
        // readable message instead.
        AppRun.runUntil(a, x -> Taps.fragment(a, CrashDetectionFragment.class) != null, 8000);
        CrashDetectionFragment crash = Taps.fragment(a, CrashDetectionFragment.class);
        assertNotNull("crash detection did not open", crash);
        FragmentCrashDetectionBinding binding = DataBindingUtil.getBinding(crash.getView());
        AppRun.runUntil(a, x -> AppRun.texts(crash.getView()).contains("Demo"), 5000);
        assertTrue(AppRun.texts(crash.getView()).toString(), AppRun.texts(crash.getView()).contains("Demo"));
        // The checked switch is the sign that detection starts on when a contact exists.
        assertTrue("detection is on with a contact", binding.switchCard.switchControl.isChecked());

        Screenshots.write(a.getWindow().getDecorView(), "crash-detection");
        // Tapping the checkbox card sets the owner's own emergency-contact flag. The invite
        // fetched for u1 must then report it set.
        Taps.tap(binding.checkBoxCard.card);
        AppRun.runUntil(a, x -> binding.checkBoxCard.checkBox.isChecked(), 5000);
        // The selected bike is read from the app store, so the invite lookups use the same bike
        // the screen shows.
        Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getSelected();
        assertTrue(new InviteRepository().fetchInvite(bike, "u1").blockingFirst().isEmergencyContact());
        assertTrue(binding.checkBoxCard.checkBox.isChecked());

        // the contacts card opens the selection of the bike's friends (the accepted Demo), not "No friends yet"
        assertTrue(Taps.tap(crash.getView(), "Demo"));
        AppRun.runUntil(a, x -> Taps.fragment(a, EmergencyContactsFragment.class) != null, 5000);
        // An empty selection would show the no-friends text. Its absence means the list was filled
        // from the bike's friends.
        assertNull(Taps.find(a.getWindow().getDecorView(), a.getString(R.string.no_friends)));
        EmergencyContactsFragment contacts = Taps.fragment(a, EmergencyContactsFragment.class);
        assertNotNull("no contact selection", contacts);
        AppRun.runUntil(a, x -> Taps.find(contacts.getView(), "Demo") != null, 5000);
        Screenshots.write(a.getWindow().getDecorView(), "emergency-contacts");
        // the emergency contact's row shows its tick; a tap on the row takes it off, a second puts it back
        assertTrue("no tick on the selected contact", Taps.shown(tick(contacts)));
        assertTrue(Taps.tap(contacts.getView(), "Demo"));
        // Lets the list redraw after the tap before the tick is checked and the screenshot is
        // taken.
        Taps.frames(contacts.getView(), 100);
        Screenshots.write(a.getWindow().getDecorView(), "emergency-contacts-unticked");
        assertFalse(Taps.shown(tick(contacts)));
        assertTrue(Taps.tap(contacts.getView(), "Demo"));
        Taps.frames(contacts.getView(), 100);
        assertTrue(Taps.shown(tick(contacts)));
        assertTrue(Taps.tap(contacts.getView(), a.getString(R.string.general_btn_save)));
        // The wait's result is asserted because the switch-card tap below needs the crash screen
        // in front again.
        assertTrue(AppRun.runUntil(a, x -> Taps.fragment(a, EmergencyContactsFragment.class) == null, 5000));

        // switching detection off asks first: "No, cancel" keeps the contacts, "Yes, delete" removes them
        assertTrue(Taps.tap(binding.switchCard.getRoot(), a.getString(R.string.settings_item_title_crash_detection)));
        // Tapping the switch opens a confirmation sheet rather than flipping it. Cancelling must
        // leave both the u2 invite's flag and the switch on.
        AppRun.runUntil(a, x -> Taps.find(crash.getView(), "No, cancel") != null, 3000);
        Screenshots.write(a.getWindow().getDecorView(), "crash-detection-off-sheet");
        assertTrue(Taps.tap(crash.getView(), "No, cancel"));
        // A fixed one-second wait, since no visible change shows that the cancel has been handled.
        AppRun.runUntil(a, x -> false, 1000);
        assertTrue(new InviteRepository().fetchInvite(bike, "u2").blockingFirst().isEmergencyContact());
        assertTrue(binding.switchCard.switchControl.isChecked());
        assertTrue(Taps.tap(binding.switchCard.getRoot(), a.getString(R.string.settings_item_title_crash_detection)));
        AppRun.runUntil(a, x -> Taps.find(crash.getView(), "Yes, delete") != null, 3000);
        assertTrue(Taps.tap(crash.getView(), "Yes, delete"));
        // After deleting, the screen falls back to its select-emergency-contact prompt, and both
        // the u2 invite's flag and the switch must read off.
        AppRun.runUntil(a, x -> AppRun.texts(crash.getView()).contains(a.getString(R.string.select_emergency_contact)), 5000);
        assertFalse(new InviteRepository().fetchInvite(bike, "u2").blockingFirst().isEmergencyContact());
        assertFalse(binding.switchCard.switchControl.isChecked());
    }

    /** The selection mark of Demo's row. */
    private static View tick(EmergencyContactsFragment contacts) {
        View row = Taps.find(contacts.getView(), "Demo");
        // Climbs from the text view found for the name through its parents to the nearest view
        // with a data binding, which is the row root. This assumes such an ancestor exists.
        while (DataBindingUtil.getBinding(row) == null) {
            row = (View) row.getParent();
        }
        // The avatar view carries the selection mark, so whether it is shown stands for the tick.
        return DataBindingUtil.<ItemContactBinding>getBinding(row).avatarView;
    }
}
