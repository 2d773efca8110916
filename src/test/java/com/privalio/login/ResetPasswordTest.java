/*
 * Goes from the e-mail form's forgot-password link to ResetPasswordFragment and checks that the
 * address typed on the form is carried over. Two malformed addresses are each submitted and must
 * each put the invalid-e-mail text into the reset layout's container. A well-formed address then
 * leads to EmailSentFragment, whose OK button removes it and leaves the e-mail form's input shown.
 * Screenshots are written at each stage.
 */
package com.privalio.login;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Screenshots;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.axa.R;
import com.privalio.binding.CntResetBinding;
import com.privalio.component.login.fragment.EmailSentFragment;
import com.privalio.component.login.fragment.LoginFragment;
import com.privalio.component.login.fragment.ResetPasswordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/**
 * "Forgot password" on the e-mail form; malformed addresses are refused, each time, and a
 * good one then leads to the e-mail-sent screen.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "mcc001-w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResetPasswordTest {

    @Test
    public void resetRequestLeadsToTheEmailSentScreen() throws Exception {
        try (ActivityController<? extends Activity> controller = AppRun.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            LoginFragment form = LoginScreens.openEmailForm(activity, false);
            // Typed before the link is tapped so that the reset screen's field can be compared
            // with it.
            Taps.type(LoginScreens.binding(form).emailInput, "rider@example");
            assertTrue(Taps.tap(form.requireView(), activity.getString(R.string.auth_password_recovery_title)));
            assertTrue("no reset screen", AppRun.runUntil(activity, a -> Taps.fragment(activity, ResetPasswordFragment.class) != null, 5000));
            CntResetBinding reset = DataBindingUtil.getBinding(Taps.fragment(activity, ResetPasswordFragment.class).requireView());
            // Compared as exact text, so the field must hold the value unchanged.
            assertTrue("e-mail not carried over", reset.emailEditText.getText().toString().equals("rider@example"));

            String invalid = activity.getString(R.string.validation_invalid_email);
            // One value has no dot after the @ and the other has no @ at all; each goes through
            // its own submit and check.
            for (String wrong : new String[]{"rider@example", "rider.example.com"}) {
                Taps.type(reset.emailEditText, wrong);
                // The submit button is found by the ga_user_reset text anywhere under the reset
                // root.
                assertTrue(Taps.tap(reset.getRoot(), activity.getString(R.string.ga_user_reset)));
                // the submit waits for the server's reachability before it checks the address
                AppRun.runUntil(activity, a -> false, 1500);
                // Checked once after the fixed wait and not polled, so a reachability step slower
                // than 1500 ms makes this fail.
                assertTrue(AppRun.texts(reset.cntResetMainLayout.container).contains(invalid));
            }
            Screenshots.write(activity.getWindow().getDecorView(), "login-reset");

            Taps.type(reset.emailEditText, "rider@example.com");
            assertTrue(Taps.tap(reset.getRoot(), activity.getString(R.string.ga_user_reset)));
            // Polled for up to 10 s because the valid address goes through the same reachability
            // wait before the screen changes.
            assertTrue("no e-mail sent screen", AppRun.runUntil(activity,
                    a -> Taps.fragment(activity, EmailSentFragment.class) != null, 10000));
            AppRun.runUntil(activity, a -> false, 500);
            Screenshots.write(activity.getWindow().getDecorView(), "login-email-sent");
            // its OK leads back to the e-mail form
            assertTrue(Taps.tap(Taps.fragment(activity, EmailSentFragment.class).requireView(), activity.getString(R.string.general_btn_ok)));
            // runUntil's result is asserted, so the sent screen must disappear within 3 s.
            assertTrue(AppRun.runUntil(activity, a -> Taps.fragment(activity, EmailSentFragment.class) == null, 3000));
            Screenshots.write(activity.getWindow().getDecorView(), "login-after-email-sent");
            // form is the fragment from before the reset flow, so this checks that the same form
            // is back on screen.
            assertTrue(Taps.shown(LoginScreens.binding(form).emailInput));
        }
    }
}
