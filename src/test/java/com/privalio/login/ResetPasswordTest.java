package com.privalio.login;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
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
import org.robolectric.android.controller.ActivityController;

/** "Forgot password" on the e-mail form; a malformed address is refused, a good one leads to the e-mail-sent screen. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "mcc001")
public class ResetPasswordTest {

    @Test
    public void resetRequestLeadsToTheEmailSentScreen() throws Exception {
        try (ActivityController<? extends Activity> controller = AppRun.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            LoginFragment form = LoginScreens.openEmailForm(activity, false);
            LoginScreens.binding(form).emailInput.setText("rider@example");
            Taps.tap(LoginScreens.binding(form).forgotPassword);
            assertTrue("no reset screen", AppRun.runUntil(activity, a -> Taps.fragment(activity, ResetPasswordFragment.class) != null, 5000));
            CntResetBinding reset = DataBindingUtil.getBinding(Taps.fragment(activity, ResetPasswordFragment.class).requireView());
            assertTrue("e-mail not carried over", reset.emailEditText.getText().toString().equals("rider@example"));

            Taps.tap(reset.resetButton);
            String invalid = activity.getString(R.string.validation_invalid_email);
            assertTrue(AppRun.runUntil(activity, a -> AppRun.texts(reset.cntResetMainLayout.container).contains(invalid), 3000));

            reset.emailEditText.setText("rider@example.com");
            Taps.tap(reset.resetButton);
            assertTrue("no e-mail sent screen", AppRun.runUntil(activity,
                    a -> Taps.fragment(activity, EmailSentFragment.class) != null, 10000));
        }
    }
}
