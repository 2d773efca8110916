/*
 * Runs the troubleshooting checks twice against controlled inputs. Bluetooth and location
 * permissions are set through Robolectric shadows. The status page's state is set by an HTTP PUT
 * to the URL held in a system property. On the first run all three cards must report no issues.
 * After Bluetooth is switched off, location is denied and an outage is reported, a retry must find
 * two issues. The test then opens the card details, the issues pager and the FAQ.
 */
package com.privalio.troubleshooting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.Dash;
import com.privalio.Screenshots;
import com.privalio.Taps;
import com.privalio.axa.R;
import com.privalio.troubleshooting.ui.IssuesFragment;
import com.privalio.webview.ui.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TroubleshootingTest {

    /** The status page's operators report a state (PUT on the status page's stand-in). */
    private static void statusPage(String indicator, String description) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("privalio.url.status")).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"status\": {\"indicator\": \"" + indicator + "\", \"description\": \"" + description + "\"}}").getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(c.getResponseCode() < 300);
    }

    /**
     * Collects every text under the activity's decor view, read afresh on each call so polling
     * sees updates.
     */
    private static List<String> texts(Activity a) {
        return AppRun.texts(a.getWindow().getDecorView());
    }

    @Test
    public void theChecksShowWhatTheyFindAndOfferHelp() throws Exception {
        // Both location permissions and Bluetooth are set before the dashboard opens, so the first
        // run of the checks finds nothing on the phone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        try (ActivityController<? extends Activity> dashboard = Dash.open()) {
            Activity a = dashboard.get();
            View root = a.getWindow().getDecorView();
            // The wait's result is unchecked; the tap below fails if the Troubleshooting row never
            // appears.
            Dash.tab(a, R.id.navigation_more, x -> Taps.find(root, "Troubleshooting") != null);
            assertTrue(Taps.tap(root, "Troubleshooting"));
            // device, system status page (GET status.json) and bike health (GET bike/1/health)
            assertTrue(texts(a).toString(), AppRun.runUntil(a, x -> Collections.frequency(texts(x), "No issues") == 3, 10000));
            Screenshots.write(root, "troubleshooting-no-issues");

            // the phone's Bluetooth off, location not granted, and an outage on the status page
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
            // Denying both location permissions, along with Bluetooth off, gives the device card
            // two findings.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            statusPage("minor", "Partial System Outage");
            // Retry reruns all checks; the changed state only shows after it.
            assertTrue(Taps.tap(root, a.getString(R.string.general_btn_retry)));
            // Two Issue found labels for device and system, one No issues for bike health, and the
            // FAQ link. Together they show that the bike check is unaffected by the phone and
            // status changes.
            assertTrue(texts(a).toString(), AppRun.runUntil(a, x -> Collections.frequency(texts(x), "Issue found") == 2
                    && texts(x).contains("No issues") && Taps.find(root, "Read the FAQ") != null, 10000));

            // the System card's "Troubleshoot" shows what the check found
            View systemCard = a.findViewById(R.id.systemContainer);
            assertTrue(Taps.tap(systemCard, "Troubleshoot"));
            assertTrue(AppRun.runUntil(a, x -> Taps.find(systemCard, "Partial System Outage") != null, 3000));
            View deviceCard = a.findViewById(R.id.deviceContainer);
            assertTrue(Taps.tap(deviceCard, "Troubleshoot"));
            // Both the Bluetooth and the permissions titles must appear in the device card, one
            // for each finding.
            assertTrue(AppRun.texts(deviceCard).toString(), AppRun.runUntil(a, x -> Taps.find(deviceCard, a.getString(R.string.tsp_bluetooth_title)) != null
                    && Taps.find(deviceCard, a.getString(R.string.tsp_permissions_title)) != null, 3000));
            Screenshots.write(root, "troubleshooting-issues");

            // what can be done about the phone's issues, over the troubleshooting screen; Go back on its first page closes it
            assertTrue(Taps.tap(deviceCard, a.getString(R.string.tsp_general_expand)));
            // The issues pager opens as an IssuesFragment over the troubleshooting screen.
            assertTrue(AppRun.runUntil(a, x -> Taps.fragment((FragmentActivity) x, IssuesFragment.class) != null, 3000));
            View issues = Taps.fragment((FragmentActivity) a, IssuesFragment.class).getView();
            // 600 ms of frames are run before the screenshot of the issues pager.
            Taps.frames(root, 600);
            Screenshots.write(root, "troubleshooting-what-can-i-do");
            assertTrue(AppRun.texts(issues).toString(), Taps.find(issues, "Go back") != null && Taps.find(issues, "Next") != null);
            // Go back on the first page removes the IssuesFragment, which the next line waits for.
            assertTrue(Taps.tap(issues, "Go back"));
            assertTrue(AppRun.runUntil(a, x -> Taps.fragment((FragmentActivity) x, IssuesFragment.class) == null, 3000));

            // the help the checks picked: the FAQ
            assertTrue(Taps.tap(root, "Read the FAQ"));
            // Read the FAQ must open a WebViewFragment within five seconds; reaching it ends the
            // test.
            assertTrue(texts(a).toString(), AppRun.runUntil(a, x -> Taps.fragment((FragmentActivity) x, WebViewFragment.class) != null, 5000));
        }
    }
}
