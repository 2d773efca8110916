/*
 * Starts the app through AppRun.launch and waits until the fragment in mainContainer is a
 * WelcomeFragment. It then checks that the window's texts include the first login step's title and
 * description.
 */
package com.privalio.welcome;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.axa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(AppTestRunner.class)
public class WelcomeStartTest {

    @Test
    public void launcherIntentWithNoUserShowsTheWelcomePages() throws Exception {
        try (ActivityController<? extends Activity> controller = AppRun.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            // runUntil's boolean result feeds assertTrue, so a condition that is not met within
            // the 10000 limit fails the test with this message.
            assertTrue("welcome pages not shown", AppRun.runUntil(activity, a -> activity.getSupportFragmentManager()
                    .findFragmentById(R.id.mainContainer) instanceof WelcomeFragment, 10000));
            List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
            // Using the full text list as the message means a failure prints everything the screen
            // showed.
            assertTrue(texts.toString(), texts.contains(activity.getString(R.string.login_step_1_title)));
            assertTrue(texts.toString(), texts.contains(activity.getString(R.string.login_step_1_desc)));
        }
    }
}
