/*
 * Opens the weekly report from the Health tab, picks week 49 in the week picker, and checks each
 * row of the report against the bike's own figures and the average rider's. Each row view's texts
 * must read in a fixed order: title, "You", own value, "Average rider", average value, which
 * assertRow checks as an exact list. The binding fields that hold each row are used as they stand;
 * which row each one holds is fixed by the expected titles.
 */
package com.privalio.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.Screenshots;
import com.privalio.axa.R;
import com.privalio.binding.FragmentStatisticWeekReportBinding;
import com.privalio.health.dashboard.HealthDashboardFragment;
import com.privalio.health.dashboard.StatisticWeekReportFragment;
import com.privalio.health.dashboard.WeekPickerFragment;
import com.privalio.ride.RideScreens;
import com.privalio.ride.RiderDashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;
import java.util.List;

/**
 * The Health tab's bike card opens the weekly report; a week picked there shows the bike's
 * rides of that week beside those of the average rider (all riders' rides per rider).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WeeklyReportTest {

    @Test
    public void aPickedWeekShowsTheBikesReport() throws Exception {
        // The connectivity payment for bike 1 is recorded before the dashboard opens.
        AppTestRunner.backend.pay(1, "connectivity");
        ActivityController<? extends Activity> dashboard = RiderDashboard.open();
        FragmentActivity a = (FragmentActivity) dashboard.get();
        HealthDashboardFragment health = RiderDashboard.health(a);
        // Waits for the weekly report entry to appear before tapping it, since a tap on a missing
        // view would fail.
        AppRun.runUntil(a, x -> Taps.find(health.requireView(), a.getString(R.string.weekly_report)) != null, 5000);
        Screenshots.write(a.getWindow().getDecorView(), "health-dashboard");
        assertTrue(Taps.tap(health.requireView(), a.getString(R.string.weekly_report)));
        AppRun.runUntil(a, x -> Taps.fragment(a, StatisticWeekReportFragment.class) != null, 5000);
        StatisticWeekReportFragment report = Taps.fragment(a, StatisticWeekReportFragment.class);
        // "Average rider" showing means the report has loaded its comparison.
        AppRun.runUntil(a, x -> AppRun.texts(report.getView()).contains("Average rider"), 5000);
        // Level changes are throttled (350 ms).
        AppRun.runUntil(a, x -> false, 1000);

        // The report's views are reached through its binding field by reflection.
        FragmentStatisticWeekReportBinding screen = (FragmentStatisticWeekReportBinding) RideScreens.field(report, "binding");
        // Tapping the week card's root opens the week picker.
        Taps.tap(screen.weekCard.getRoot());
        AppRun.runUntil(a, x -> Taps.fragment(a, WeekPickerFragment.class) != null, 5000);
        WeekPickerFragment picker = Taps.fragment(a, WeekPickerFragment.class);
        AppRun.runUntil(a, x -> Taps.find(picker.requireView(), "Week 49") != null, 5000);
        Screenshots.write(a.getWindow().getDecorView(), "week-picker");
        // Taps.tap returns false if "Week 49" is not in the picker.
        assertTrue(Taps.tap(picker.requireView(), "Week 49"));

        // Week 49 holds the Commute (205 kcal) and the Sunday tour (462 kcal).
        AppRun.runUntil(a, x -> AppRun.texts(report.getView()).contains("667"), 8000);
        // The pause lets the rows finish drawing before the screenshot.
        AppRun.runUntil(a, x -> false, 500);
        Screenshots.write(a.getWindow().getDecorView(), "weekly-report");
        // The report's texts are the failure message.
        assertTrue(AppRun.texts(report.getView()).toString(), AppRun.texts(report.getView()).contains("667"));
        // The week's date range label, Monday to Sunday.
        assertTrue(AppRun.texts(report.getView()).contains("30 Nov - 06 Dec"));
        // each row holds the bike's own figure under You and the average rider's (all riders' rides
        // of its time of day over the 2 riders, rounded) under Average rider: Pia rode to school in
        // the morning and to the choir in the evening of that week; 36.0 km and 885 kcal in all
        assertRow(screen.chartHeader.getRoot(), "Morning", "1", "1");
        // assertRow takes the average first and the bike's own figure second, so "Evening","1","0"
        // below means average 1, own 0.
        assertRow(screen.weekCard.getRoot(), "Afternoon", "1", "1");
        assertRow(screen.dateCard.getRoot(), "Evening", "1", "0");
        assertRow(screen.chartFooter.getRoot(), "Night", "0", "0");
        // The average is all riders' total over the 2 riders: 36.0 km / 2 = 18.0; own is 26.7.
        assertRow(screen.durationText.getRoot(), "Kilometres", "18.0", "26.7");
        // 885 kcal / 2 = 442.5, shown as 443; own is 667, the week's two rides.
        assertRow(screen.dateText.getRoot(), a.getString(R.string.kCal_burned), "443", "667");
        List<String> texts = AppRun.texts(report.getView());
        // The Rides figures lie in the report's texts without a row view to check them by, so the
        // five texts are matched as a contiguous run anywhere in the list: own 2, average 3.
        assertTrue(texts.toString(), Collections.indexOfSubList(texts, List.of("Rides", "You", "2", "Average rider", "3")) >= 0);
    }

    /**
     * The row's texts must equal this list exactly, in order; any extra text in the row fails the
     * check.
     */
    private static void assertRow(View row, String title, String allRiders, String own) {
        assertEquals(List.of(title, "You", own, "Average rider", allRiders), AppRun.texts(row));
    }

}
