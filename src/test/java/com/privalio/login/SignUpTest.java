/*
 * Opens the e-mail form in sign-up mode, puts the name into phoneInput, ticks remember-me, and
 * submits twice. The first submit uses an address that is already taken and must show the taken
 * message in the banner with the loader dialog gone. The second uses a new address and must lead
 * to an activity start. The new account is then read back through UserRepository to check its
 * username, name and privacy acceptance.
 */
package com.privalio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Screenshots;
import com.privalio.Taps;
import com.privalio.axa.R;
import com.privalio.AppTestRunner;
import com.privalio.bike.service.UserRepository;
import com.privalio.binding.FragmentLoginWithEmailBinding;
import com.privalio.component.login.fragment.LoginFragment;
import com.privalio.ctkit.sdk.data.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/**
 * Sign-up from the login choices creates the account, logs in and restarts with the fields
 * refilled; an e-mail address that is taken ends the loading and says so.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "mcc001")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignUpTest {

    @Test
    public void signUpCreatesTheAccountAndLogsIn() throws Exception {
        try (ActivityController<? extends Activity> controller = AppRun.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            LoginFragment form = LoginScreens.openEmailForm(activity, true);
            FragmentLoginWithEmailBinding b = LoginScreens.binding(form);
            Taps.type(b.phoneInput, "New Rider");
            // Taps.tap's result is not asserted here, so the isChecked check is what proves the
            // tap toggled the box.
            Taps.tap(b.rememberMeCheckBox);
            assertTrue(b.rememberMeCheckBox.isChecked());

            LoginScreens.submit(activity, form, "rider@example.com", "newpass123");
            String taken = activity.getString(R.string.api_error_406_username_already_taken);
            assertTrue(LoginScreens.banner(form).toString(), AppRun.runUntil(activity,
                    a -> LoginScreens.banner(form).contains(taken), 10000));
            // The 500 ms pause gives the loader time to be dismissed before its absence is
            // checked.
            AppRun.runUntil(activity, a -> false, 500);
            assertNull("loading dialog left", activity.getSupportFragmentManager().findFragmentByTag("loader"));
            Screenshots.write(activity.getWindow().getDecorView(), "login-signup");

            // submit types only the e-mail and password, so the name and the ticked box from above
            // still go with this second try.
            LoginScreens.submit(activity, form, "new.rider@example.com", "newpass123");

            // Only the fact that some activity started is checked; it is not followed here.
            assertTrue("no restart", AppRun.runUntil(activity,
                    a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15000));
            // blockingFirst blocks the test thread until the repository emits its first user.
            User me = new UserRepository().fetchCurrentUser().blockingFirst();
            assertEquals("new.rider@example.com", me.getUsername());
            assertEquals("New Rider", me.getName());
            // A null acceptance time means sign-up went through without recording the privacy
            // statement.
            assertNotNull("privacy statement not accepted", me.getPrivacyStatementAcceptedOn());
        }
    }
}
