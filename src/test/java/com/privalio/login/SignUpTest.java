package com.privalio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.bike.service.UserRepository;
import com.privalio.binding.LoginWithEmailBinding;
import com.privalio.component.login.fragment.LoginFragment;
import com.privalio.ctkit.sdk.data.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** Sign-up from the login choices creates the account, logs in and restarts with the fields refilled. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "mcc001")
public class SignUpTest {

    @Test
    public void signUpCreatesTheAccountAndLogsIn() throws Exception {
        try (ActivityController<? extends Activity> controller = AppRun.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            LoginFragment form = LoginScreens.openEmailForm(activity, true);
            LoginWithEmailBinding b = LoginScreens.binding(form);
            b.phoneInput.setText("New Rider");
            b.rememberMeCheckBox.setChecked(true);
            LoginScreens.submit(activity, form, "new.rider@example.com", "newpass123");

            assertTrue("no restart", AppRun.runUntil(activity,
                    a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15000));
            User me = new UserRepository().fetchCurrentUser().blockingFirst();
            assertEquals("new.rider@example.com", me.getUsername());
            assertEquals("New Rider", me.getName());
            assertNotNull("privacy statement not accepted", me.getPrivacyStatementAcceptedOn());
        }
    }
}
