/*
 * Drives the web login end to end in three stages, each handing a value to the next. The running
 * app yields the login page URI, read from the VIEW intent it queues. An HTTP POST of form
 * credentials to that URI yields the redirect. The redirect is then resolved through the package
 * manager and delivered to whichever activity claims it. The state query parameter ties the stages
 * together, because the redirect must carry the same state the app put into the login URI. The
 * first controller is closed before the browser step, so the redirect is handled by a newly built
 * activity.
 */
package com.privalio.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.activity.DashboardActivity;
import com.privalio.axa.R;
import com.privalio.binding.WelcomePagesBinding;
import com.privalio.welcome.WelcomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The last welcome page opens the IDS login page in a Custom Tab; the test plays the
 * browser (posts the credentials, takes the redirect) and hands the redirect back as Android would.
 */
@RunWith(AppTestRunner.class)
public class IdsLoginTest {

    @Test
    public void webLoginRedirectBringsTheUserToTheDashboard() throws Exception {
        Uri loginPage;
        try (ActivityController<? extends Activity> controller = AppRun.launch()) {
            FragmentActivity activity = (FragmentActivity) controller.get();
            // The helper a reads the fragment currently in mainContainer, and this waits up to 10
            // seconds for the welcome fragment to be placed there.
            assertTrue(AppRun.runUntil(activity, a -> a(activity) instanceof WelcomeFragment, 10000));
            WelcomePagesBinding welcome = DataBindingUtil.getBinding(a(activity).requireView());
            // Taps skip until an activity start is queued, at most ten times with 200 ms of idle
            // running between taps. This lets the flow reach the page that opens the login URI.
            // The peek leaves the intent queued for the get below.
            for (int i = 0; i < 10 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
                Taps.tap(welcome.skipButton);
                AppRun.runUntil(activity, a -> false, 200);
            }
            // get consumes the queued start, which must be a plain VIEW intent whose data is the
            // login page URI.
            Intent tab = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("no login page opened", tab);
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            loginPage = tab.getData();
        }

        // the browser: the user logs in on the page, which redirects to the app's redirect URI
        HttpURLConnection page = (HttpURLConnection) new URL(loginPage.toString()).openConnection();
        // Redirects are not followed, so the 302 itself and its Location header are what the test
        // reads.
        page.setInstanceFollowRedirects(false);
        page.setRequestMethod("POST");
        page.setDoOutput(true);
        try (OutputStream out = page.getOutputStream()) {
            out.write(("username=" + URLEncoder.encode("rider@example.com", StandardCharsets.UTF_8)
                    + "&password=secret123").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, page.getResponseCode());
        Uri redirect = Uri.parse(page.getHeaderField("Location"));
        // The redirect must echo the state the app generated; otherwise the app's callback would
        // receive a state that does not match its own.
        assertEquals(loginPage.getQueryParameter("state"), redirect.getQueryParameter("state"));

        // Android: the redirect's VIEW intent goes to the activity whose intent filter takes it
        Intent back = new Intent(Intent.ACTION_VIEW, redirect).addCategory(Intent.CATEGORY_BROWSABLE);
        // The BROWSABLE category matches how a browser hands over a link, so only filters
        // declaring it count. Exactly one taker is required, so the redirect resolves to a single
        // activity.
        List<ResolveInfo> takers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(back, 0);
        assertEquals(1, takers.size());
        // The intent is made explicit, and the class is loaded by name, so Robolectric builds the
        // activity the manifest routes the redirect to.
        back.setClassName(RuntimeEnvironment.getApplication(), takers.get(0).activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> taker = (Class<? extends Activity>) Class.forName(takers.get(0).activityInfo.name);
        try (ActivityController<? extends Activity> main = Robolectric.buildActivity(taker, back).setup()) {
            // The wait's result is not asserted; the outcome is checked through what follow
            // returns.
            AppRun.runUntil(main.get(), x -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15000);
            try (ActivityController<? extends Activity> dashboard = AppRun.follow()) {
                assertNotNull("the loader opened nothing", dashboard);
                assertTrue(dashboard.get() instanceof DashboardActivity);
            }
        }
    }

    /**
     * Returns the fragment in mainContainer, or null before any is attached.
     */
    private static androidx.fragment.app.Fragment a(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }
}
