package com.privalio.contacts;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.Dashboards;
import com.privalio.bike.service.InviteService2;
import com.privalio.bike.service.UserRepository;
import com.privalio.binding.CrashDetectionBinding;
import com.privalio.contacts.fragment.CrashDetectionFragment;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.settings.fragment.SettingsFragment;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 35: Settings, crash detection shows the seeded emergency contact; the owner adds themself as contact. */
@RunWith(AppTestRunner.class)
public class CrashDetectionTest {

    @Test
    public void theOwnerSeesTheEmergencyContactAndAddsThemself() throws Exception {
        AppTestRunner.backend.pay(1, "connectivity");
        new UserRepository().login("rider@example.com", "secret123").blockingFirst();
        FragmentActivity a = Dashboards.open(null);
        SettingsFragment settings = Dashboards.more(a);
        settings.onOptionSelected("crash_detection");
        AppRun.runUntil(a, x -> Taps.fragment(a, CrashDetectionFragment.class) != null, 8000);
        CrashDetectionFragment crash = Taps.fragment(a, CrashDetectionFragment.class);
        assertNotNull("crash detection did not open", crash);
        CrashDetectionBinding binding = DataBindingUtil.getBinding(crash.getView());
        AppRun.runUntil(a, x -> AppRun.texts(crash.getView()).contains("Demo"), 5000);
        assertTrue(AppRun.texts(crash.getView()).toString(), AppRun.texts(crash.getView()).contains("Demo"));
        assertTrue("detection is on with a contact", binding.switchCard.switchControl.isChecked());

        binding.checkBoxCard.card.performClick();
        AppRun.runUntil(a, x -> binding.checkBoxCard.checkBox.isChecked(), 5000);
        Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getSelected();
        assertTrue(new InviteService2().fetchInvite(bike, "u1").blockingFirst().isEmergencyContact());
        assertTrue(binding.checkBoxCard.checkBox.isChecked());
    }
}
