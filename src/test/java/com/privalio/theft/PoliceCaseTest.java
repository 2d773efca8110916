/*
 * Creates a theft case for bike 1 through TheftCaseService before the dashboard opens, so the
 * dashboard shows the police case screen. The test types a case number into the screen's field,
 * sends Back through the pre-IME path and polls the service until the number is stored. The fixed
 * small-phone qualifier gives the screenshots a set size.
 */
package com.privalio.theft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Screenshots;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.Dashboards;
import com.privalio.batterystats.PoliceCaseFragment;
import com.privalio.bike.service.TheftCaseService;
import com.privalio.bike.service.UserRepository;
import com.privalio.binding.FragmentTheftCaseBinding;
import com.privalio.ctkit.sdk.data.TheftCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A bike reported stolen opens the police case screen; the number typed there is saved on the case by the keyboard's Back. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PoliceCaseTest {

    @Test
    public void theOwnerAddsThePoliceCaseNumberOfTheStolenBike() throws Exception {
        AppTestRunner.backend.pay(1, "connectivity");
        new UserRepository().login("rider@example.com", "secret123").blockingFirst();
        // Only the bike id and owner name are set; the police case number starts out empty and is
        // filled by the screen.
        TheftCase report = new TheftCase();
        report.setBikeId(1);
        report.setOwnerName("Rita Rider");
        new TheftCaseService().createTheftCase(report).blockingFirst();

        FragmentActivity a = Dashboards.open(null);
        // The wait's result is not checked; assertNotNull below gives the clearer failure message.
        AppRun.runUntil(a, x -> Taps.fragment(a, PoliceCaseFragment.class) != null, 10000);
        PoliceCaseFragment police = Taps.fragment(a, PoliceCaseFragment.class);
        assertNotNull("a stolen bike opened no police case screen", police);
        // Two seconds of plain waiting after the screen appears, before its binding and first
        // screenshot are taken.
        AppRun.runUntil(a, x -> false, 2000);
        // The fragment's root view carries the data binding, which gives direct access to the
        // description field.
        FragmentTheftCaseBinding binding = DataBindingUtil.getBinding(police.getView());
        Screenshots.write(a.getWindow().getDecorView(), "police-case");
        Taps.type(binding.descriptionEdit, "PV-2026-1187");
        // Back with the keyboard up: the window hands the key to the focused field before the keyboard takes it
        View window = a.getWindow().getDecorView();
        // A full key press, down then up, sent through dispatchKeyEventPreIme, which is the path
        // that runs before the keyboard handles keys.
        window.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Reads the case afresh from the service on every poll until the typed number is saved or
        // five seconds pass. The assertEquals after it then reports the value actually stored.
        AppRun.runUntil(a, x -> "PV-2026-1187".equals(new TheftCaseService().fetchFirstWithBikeId(1).blockingGet().getPoliceCaseNumber()), 5000);
        assertEquals("PV-2026-1187", new TheftCaseService().fetchFirstWithBikeId(1).blockingGet().getPoliceCaseNumber());
        Screenshots.write(a.getWindow().getDecorView(), "police-case-saved");
    }
}
