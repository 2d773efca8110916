/*
 * A single test that starts the app through AppRun.launch and lets it run for launch.millis
 * milliseconds, 5000 by default. It then prints the application and activity class names and every
 * visible text of the window, and saves a screenshot named launch. The try-with-resources closes
 * the activity controller when the test ends.
 */
package com.privalio;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: launches the app from its launcher intent under Robolectric, lets it run, prints the
 * texts on the screen and writes target/screenshots/launch.png. Surefire's default includes skip
 * it; run it with:  mvn -B -q test -Dtest=LaunchApp -Dkotlin.compiler.daemon=false
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        System.out.println("application " + RuntimeEnvironment.getApplication().getClass().getName());
        try (ActivityController<? extends Activity> controller = AppRun.launch()) {
            Activity activity = controller.get();
            // Long.getLong reads a system property: -Dlaunch.millis=10000 runs for ten seconds,
            // and a missing or non-numeric value gives 5000.
            long millis = Long.getLong("launch.millis", 5000L);
            AppRun.runUntil(activity, a -> false, millis);
            View decor = activity.getWindow().getDecorView();
            System.out.println("activity " + activity.getClass().getName());
            for (String text : AppRun.texts(decor)) {
                System.out.println("text: " + text);
            }
            // This class requests NATIVE graphics, so write returns a file here rather than null.
            File png = Screenshots.write(decor, "launch");
            System.out.println("screenshot: " + png.getAbsolutePath());
        }
    }
}
