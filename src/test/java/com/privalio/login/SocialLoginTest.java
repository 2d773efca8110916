/*
 * Plays both social logins twice. With no session, each button's tap must start a sign-in screen
 * for result. backOutOfSignIn answers it with RESULT_CANCELED and checks that nothing else
 * started, that no loader is left, that the choices are still shown and that no user is in the
 * store. Then a Facebook access token and a Google account are put in place, each tap must start
 * MainActivity, and UserRepository must return the matching user. The cancel cases have to run
 * first, while no token or account exists yet.
 */
package com.privalio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.privalio.AppRun;
import com.privalio.Screenshots;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.activity.MainActivity;
import com.privalio.axa.R;
import com.privalio.bike.service.UserRepository;
import com.privalio.component.login.fragment.LoginWithFragment;
import com.privalio.store.AppStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/**
 * The login choices' Facebook and Google buttons. With no session each opens its sign-in
 * screen (the test plays it: the user backs out) and the user stays on the choices. The token the
 * sign-in SDK would hand back is this test's input: Facebook's current access token, Google's
 * signed-in account.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "mcc001")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialLoginTest {

    @Test
    public void facebookAndGoogleTokensLogIn() throws Exception {
        try (ActivityController<? extends Activity> controller = AppRun.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            LoginWithFragment choices = LoginScreens.openLoginChoices(activity);
            Screenshots.write(activity.getWindow().getDecorView(), "login-choices");

            // no sessions: each button opens its sign-in screen, from which the user backs out
            assertTrue(Taps.tap(choices.requireView(), activity.getString(R.string.login_btn_facebook)));
            // The second argument is matched against either the intent's action or its component
            // class name, which covers both kinds of sign-in screen.
            backOutOfSignIn(activity, "com.facebook.FacebookActivity");
            assertTrue(Taps.tap(choices.requireView(), activity.getString(R.string.login_btn_google)));
            backOutOfSignIn(activity, "com.google.android.gms.auth.GOOGLE_SIGN_IN");

            // Built with the app's facebook_app_id, a user id and only the email permission; the
            // remaining arguments are null.
            AccessToken.setCurrentAccessToken(new AccessToken("fb-token-of-a-new-rider", activity.getString(R.string.facebook_app_id),
                    "10001", Collections.singletonList("email"), null, null, null, null, null, null));
            assertTrue(Taps.tap(choices.requireView(), activity.getString(R.string.login_btn_facebook)));
            // nextStarted takes this intent off the application's queue, so later checks start
            // from an empty queue.
            assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
            assertEquals("Facebook user", new UserRepository().fetchCurrentUser().blockingFirst().getName());

            GoogleSignIn.setSignedInAccountForTest(new GoogleSignInAccount("rider@example.com", "google-token-rider"));
            assertTrue(Taps.tap(choices.requireView(), activity.getString(R.string.login_btn_google)));
            assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
            assertEquals("rider@example.com", new UserRepository().fetchCurrentUser().blockingFirst().getUsername());
        }
    }

    /** The sign-in screen that the tap opened (by class or action) answers "cancelled"; the login choices stay, with no loader and nobody logged in. */
    private static void backOutOfSignIn(FragmentActivity activity, String screen) throws InterruptedException {
        // The activity's own queue is polled because sign-in screens are started for result.
        AppRun.runUntil(activity, a -> shadowOf(a).peekNextStartedActivityForResult() != null, 5000);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no sign-in screen for " + screen, started);
        // Drops the next entry from the application's started-activity queue, so the assertNull
        // below only sees starts that happen after the cancel.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(started.intent.toString(), screen.equals(started.intent.getAction())
                || started.intent.getComponent() != null && screen.equals(started.intent.getComponent().getClassName()));
        // Delivers RESULT_CANCELED with no data to the activity, as a user backing out of the
        // sign-in screen would.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // A one-second pause lets any follow-up work from the result run before the four checks.
        AppRun.runUntil(activity, a -> false, 1000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("loader"));
        assertTrue(Taps.shown(Taps.fragment(activity, LoginWithFragment.class).requireView()));
        assertNull(AppStore.getAppStore().getState().getUserState().getUser());
    }

    private static Intent nextStarted(Activity activity) throws InterruptedException {
        assertTrue("nothing started", AppRun.runUntil(activity,
                a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15000));
        // get rather than peek, so each call removes exactly one intent from the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
