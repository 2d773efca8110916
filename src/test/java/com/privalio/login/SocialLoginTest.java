package com.privalio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.activity.MainActivity;
import com.privalio.axa.R;
import com.privalio.bike.service.UserRepository;
import com.privalio.binding.LoginWithBinding;
import com.privalio.component.login.fragment.LoginWithFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/**
 * The login choices' Facebook and Google buttons. The token the sign-in SDK would hand
 * back is this test's input: Facebook's current access token, Google's signed-in account.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "mcc001")
public class SocialLoginTest {

    @Test
    public void facebookAndGoogleTokensLogIn() throws Exception {
        try (ActivityController<? extends Activity> controller = AppRun.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            LoginWithFragment choices = LoginScreens.openLoginChoices(activity);
            LoginWithBinding buttons = DataBindingUtil.getBinding(choices.requireView());

            AccessToken.setCurrentAccessToken(new AccessToken("fb-token-of-a-new-rider", activity.getString(R.string.facebook_app_id),
                    "10001", Collections.singletonList("email"), null, null, null, null, null, null));
            Taps.tap(buttons.emailButton.getRoot());
            assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
            assertEquals("Facebook user", new UserRepository().fetchCurrentUser().blockingFirst().getName());

            GoogleSignIn.setSignedInAccountForTest(new GoogleSignInAccount("rider@example.com", "google-token-rider"));
            Taps.tap(buttons.includedLogin.getRoot());
            assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
            assertEquals("rider@example.com", new UserRepository().fetchCurrentUser().blockingFirst().getUsername());
        }
    }

    private static Intent nextStarted(Activity activity) throws InterruptedException {
        assertTrue("nothing started", AppRun.runUntil(activity,
                a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15000));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
