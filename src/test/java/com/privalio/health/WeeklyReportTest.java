package com.privalio.health;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.activity.DashboardActivity;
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

/** Job 32: the Health tab's bike card opens the weekly report; a week picked there shows the bike's rides of that week. */
@RunWith(AppTestRunner.class)
public class WeeklyReportTest {

    @Test
    public void aPickedWeekShowsTheBikesReport() throws Exception {
        AppTestRunner.backend.pay(1, "connectivity");
        ActivityController<? extends Activity> dashboard = RiderDashboard.open();
        FragmentActivity a = (FragmentActivity) dashboard.get();
        AppRun.runUntil(a, x -> false, 2000);
        ((DashboardActivity) a).selectNavigationItem(R.id.navigation_stats);
        AppRun.runUntil(a, x -> Taps.fragment(a, HealthDashboardFragment.class) != null, 5000);
        HealthDashboardFragment health = Taps.fragment(a, HealthDashboardFragment.class);
        RecyclerView rows = (RecyclerView) RideScreens.field(RideScreens.field(health, "binding"), "recyclerView");
        AppRun.runUntil(a, x -> rows.getChildCount() > 0, 5000);
        RideScreens.clickable(rows.getChildAt(0)).performClick();
        AppRun.runUntil(a, x -> Taps.fragment(a, StatisticWeekReportFragment.class) != null, 5000);
        StatisticWeekReportFragment report = Taps.fragment(a, StatisticWeekReportFragment.class);
        AppRun.runUntil(a, x -> AppRun.texts(report.getView()).contains("Average rider"), 5000);
        // Level changes are throttled (350 ms).
        AppRun.runUntil(a, x -> false, 1000);

        ((FragmentStatisticWeekReportBinding) RideScreens.field(report, "binding")).weekCard.getRoot().performClick();
        AppRun.runUntil(a, x -> Taps.fragment(a, WeekPickerFragment.class) != null, 5000);
        WeekPickerFragment picker = Taps.fragment(a, WeekPickerFragment.class);
        AppRun.runUntil(a, x -> AppRun.texts(picker.getView()).contains("Week 49"), 5000);
        RideScreens.clickable(row(picker.getView(), "Week 49")).performClick();

        // Week 49 holds the Commute (205 kcal) and the Sunday tour (462 kcal).
        AppRun.runUntil(a, x -> AppRun.texts(report.getView()).contains("667"), 8000);
        assertTrue(AppRun.texts(report.getView()).toString(), AppRun.texts(report.getView()).contains("667"));
        assertTrue(AppRun.texts(report.getView()).contains("30 Nov - 06 Dec"));
    }

    /** The list row that shows the text. */
    private static View row(View v, String text) {
        if (v.getParent() instanceof RecyclerView && AppRun.texts(v).contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = row(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
