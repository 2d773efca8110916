/*
 * Test helpers that drive the app under Robolectric the way the system would. launch resolves the
 * launcher activity from the manifest and builds it through setup. follow builds whichever
 * activity the app last started, and launchLoggedIn chains a login, a launch and a follow.
 * runUntil advances the main looper in 50 ms steps while also sleeping in real time, and the other
 * helpers rely on it to let asynchronous work finish. texts flattens a visible view tree into
 * strings for assertions.
 */
package com.privalio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privalio.bike.service.UserRepository;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Starts the app as Android does: the manifest's launcher intent, the application first. */
public final class AppRun {
    private AppRun() {
    }

    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // setPackage limits the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // Takes the first match. An app without a launcher activity makes get(0) throw an
        // IndexOutOfBoundsException.
        String className = found.get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(className);
        // The intent is given the resolved class, so the activity receives the explicit intent a
        // real launch carries. setup runs create, start and resume, then makes the activity
        // visible.
        return Robolectric.buildActivity(activityClass, main.setClassName(pkg, className)).setup();
    }

    /**
     * Starts, as Android would, the activity that the app last asked for (startActivity), or
     * returns null when it asked for none.
     */
    public static ActivityController<? extends Activity> follow() throws ClassNotFoundException {
        // getNextStartedActivity removes the intent from Robolectric's queue, so a second call
        // returns the next intent or null.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(activityClass, next).setup();
    }

    /**
     * Logs the user in through the app's UserRepository, launches the app and follows the loader
     * into the activity it opens (the dashboard for a user with a bike).
     */
    public static ActivityController<? extends Activity> launchLoggedIn(String user, String password) throws Exception {
        // blockingFirst waits on the test thread for the login's first result, so the login has
        // finished before the app is launched.
        new UserRepository().login(user, password).blockingFirst();
        ActivityController<? extends Activity> loader = launch();
        // peekNextStartedActivity looks at the queue without consuming it, which leaves the intent
        // for follow. The wait ends as soon as the loader starts something, or after 15 s.
        runUntil(loader.get(), a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15000);
        return follow();
    }

    /**
     * Lets the app run until the test holds or time is up: background Rx and AsyncTask work runs
     * on real threads, and the main looper's clock moves on with the real time that passes, so
     * delayed posts and SystemClock-based throttles behave as on a device.
     */
    public static boolean runUntil(Activity activity, Predicate<Activity> done, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            // idleFor moves the paused looper's clock 50 ms ahead and runs whatever becomes due,
            // so postDelayed work fires. The real sleep below gives background threads time to
            // post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.test(activity)) {
                return true;
            }
            Thread.sleep(50);
        }
        // One last run of due work after the time is up, so a result posted during the final sleep
        // still counts.
        shadowOf(Looper.getMainLooper()).idle();
        return done.test(activity);
    }

    /** Every shown text of a view tree, in drawing order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view skips its whole subtree, since none of its children can be seen
        // either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so an empty label adds no blank entry.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first, with children in index order, which is the order a ViewGroup draws
                // them by default.
                collect(group.getChildAt(i), out);
            }
        }
    }
}
