/*
 * Submits the same e-mail form three times: with an empty password, with a wrong one, and then
 * with the right one. Each failed try is checked by polling LoginScreens.banner until it contains
 * the expected string resource. The last submit is followed through the app's activity restart and
 * the loader to the dashboard.
 */
package com.privalio.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Screenshots;
import com.privalio.AppTestRunner;
import com.privalio.activity.DashboardActivity;
import com.privalio.axa.R;
import com.privalio.component.login.fragment.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/**
 * Welcome pages → login choices → e-mail form; an empty or wrong password shows the app's
 * message, the right one logs in.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "mcc001")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmailLoginTest {

    @Test
    public void wrongPasswordShowsTheErrorAndTheRightOneOpensTheDashboard() throws Exception {
        try (ActivityController<? extends Activity> controller = AppRun.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            LoginFragment form = LoginScreens.openEmailForm(activity, false);

            LoginScreens.submit(activity, form, "rider@example.com", "");
            String empty = activity.getString(R.string.general_validation_invalid_password);
            // The assert message is built before runUntil is called, so on failure it shows the
            // banner as it was just after the submit.
            assertTrue(LoginScreens.banner(form).toString(), AppRun.runUntil(activity,
                    a -> LoginScreens.banner(form).contains(empty), 10000));
            Screenshots.write(activity.getWindow().getDecorView(), "login-email");

            // Submitting again on the same form means the empty-password banner may still be
            // showing until the app replaces it, which is why the check polls for the new text.
            LoginScreens.submit(activity, form, "rider@example.com", "wrong-password");
            String wrong = activity.getString(R.string.login_error_message);
            assertTrue(LoginScreens.banner(form).toString(), AppRun.runUntil(activity,
                    a -> LoginScreens.banner(form).contains(wrong), 10000));

            LoginScreens.submit(activity, form, "rider@example.com", "secret123");
            // the app restarts its activity; the loader then finds the user and opens the dashboard
            ActivityController<? extends Activity> dashboard = LoginScreens.followToDashboard(activity);
            assertNotNull("no dashboard", dashboard);
            // followToDashboard returns null if the chain ends before a DashboardActivity, so the
            // not-null check is what makes this class check meaningful.
            assertTrue(dashboard.get() instanceof DashboardActivity);
        }
    }
}
