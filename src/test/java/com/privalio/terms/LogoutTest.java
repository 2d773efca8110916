/*
 * Covers both ways out of a session. First, a user made by a social login declines the terms with
 * the sign-out button. Then a password login signs out from the More tab. Both paths end in
 * assertLoggedOutToTheWelcomePages. That helper waits for a restart intent, checks the user_found
 * flag and the stored session are gone, and follows the intent to the welcome pages.
 */
package com.privalio.terms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.privalio.AppRun;
import com.privalio.Dashboards;
import com.privalio.Screenshots;
import com.privalio.settings.fragment.SettingsFragment;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.activity.MainActivity;
import com.privalio.axa.R;
import com.privalio.bike.service.UserRepository;
import com.privalio.binding.PrivacyAgreementBinding;
import com.privalio.component.login.fragment.TermsFragment;
import com.privalio.registration.enums.SocialProvider;
import com.privalio.welcome.WelcomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Declining the terms, or Sign out on the More tab, logs out (NavigateAction → LogoutHelper):
 * credentials and prefs cleared, back to the welcome pages.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogoutTest {

    @Test
    public void decliningTheTermsOrSigningOutLogsOutToTheWelcomePages() throws Exception {
        // A social token with no account behind it yields a user who has not accepted the privacy
        // statement, so the launch lands on the terms.
        new UserRepository().loginWithSocial("fb-token-of-a-new-rider", SocialProvider.FACEBOOK).blockingFirst();
        try (ActivityController<? extends Activity> controller = AppRun.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            // Waits until the terms fragment is resumed, not merely attached, before its view and
            // buttons are used.
            assertTrue("no terms", AppRun.runUntil(activity, a -> Taps.fragment(activity, TermsFragment.class) != null
                    && Taps.fragment(activity, TermsFragment.class).isResumed(), 15000));
            // user_found must be true here after the login, which gives meaning to the false
            // expected after logout.
            assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("user_found", false));
            PrivacyAgreementBinding terms = DataBindingUtil.getBinding(Taps.fragment(activity, TermsFragment.class).requireView());

            // On the terms screen the general sign-out string labels the decline button.
            assertTrue(Taps.tap(terms.getRoot(), activity.getString(R.string.general_btn_sign_out)));
            assertLoggedOutToTheWelcomePages(activity);
        }

        // a rider who logs in again signs out from the More tab
        new UserRepository().login("rider@example.com", "secret123").blockingFirst();
        // A fresh dashboard for the second login; the first activity was torn down when its
        // try-with-resources block closed.
        FragmentActivity dashboard = Dashboards.open(null);
        // Dashboards.more brings up the More tab and returns its SettingsFragment, whose view
        // holds the sign-out button.
        SettingsFragment more = Dashboards.more(dashboard);
        Screenshots.write(dashboard.getWindow().getDecorView(), "settings-sign-out");
        assertTrue(Taps.tap(more.requireView(), dashboard.getString(R.string.general_btn_sign_out)));
        assertLoggedOutToTheWelcomePages(dashboard);
    }

    private static void assertLoggedOutToTheWelcomePages(FragmentActivity activity) throws Exception {
        // Logout shows up as a started activity. Peeking leaves the intent queued, so
        // AppRun.follow below can start it.
        assertTrue("no restart", AppRun.runUntil(activity,
                a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set, so the screens of the old session do not remain
        // beneath the welcome pages.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The default is true, so the check fails unless the key was removed or stored as false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("user_found", true));
        boolean loggedIn;
        // blockingFirst rethrows the stream's error as a RuntimeException, so any such exception
        // counts as no stored user.
        try {
            new UserRepository().fetchCurrentUser().blockingFirst();
            loggedIn = true;
        } catch (RuntimeException e) {
            loggedIn = false;
        }
        assertFalse("still logged in", loggedIn);

        // Starts the queued MainActivity intent; closing the controller at the end of the block
        // tears that activity down.
        try (ActivityController<? extends Activity> restarted = AppRun.follow()) {
            FragmentActivity main = (FragmentActivity) restarted.get();
            // The main container must end up holding the WelcomeFragment within ten seconds.
            assertTrue("no welcome pages", AppRun.runUntil(main, a -> main.getSupportFragmentManager()
                    .findFragmentById(R.id.mainContainer) instanceof WelcomeFragment, 10000));
        }
    }
}
