/*
 * Opens the Health tab and computes the expected daily calories, whole kilometres and top speeds
 * for the current month straight from StatisticsService. It then compares them with the Calories
 * chart and with the Distance and Speed details pages. The chart's bar values are read through
 * reflection on the row's view holder. The details helper goes back to the tab, scrolls the rows
 * until it finds the titled one, opens its details and waits for the month's label. The checks
 * after the Year option run only when the month has rides, because otherwise there is no top day.
 */
package com.privalio.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.AppTestRunner;
import com.privalio.Screenshots;
import com.privalio.axa.R;
import com.privalio.bike.dashboard.BikeTab;
import com.privalio.bike.service.StatisticsService;
import com.privalio.binding.HealthDashboardItemBinding;
import com.privalio.ctkit.sdk.data.Statistic;
import com.privalio.health.dashboard.HealthDashboardFragment;
import com.privalio.health.dashboard.StatisticDetailsFragment;
import com.privalio.registration.enums.StatisticType;
import com.privalio.ride.RideScreens;
import com.privalio.ride.RiderDashboard;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Health tab charts this month's daily calories as the backend derives them from the rides; a chart opens its details, whose Year option shows the year's; Distance's and Speed's details top the month with its longest and fastest day. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HealthStatisticsTest {

    @Test
    public void theHealthTabChartsTheMonthsDailyCalories() throws Exception {
        AppTestRunner.backend.pay(1, "connectivity");
        // RiderDashboard.open is not closed here; the activity stays up for the whole test.
        ActivityController<? extends Activity> dashboard = RiderDashboard.open();
        FragmentActivity a = (FragmentActivity) dashboard.get();
        HealthDashboardFragment health = RiderDashboard.health(a);
        // Two reflective reads, the fragment's binding and then its recyclerView field, reach the
        // rows list.
        RecyclerView rows = (RecyclerView) RideScreens.field(RideScreens.field(health, "binding"), "recyclerView");

        // The month window runs from the 1st at 00:00:00 to one second before the next month
        // starts; in a 30-day month that ends on the 30th at 23:59:59.
        DateTime now = DateTime.now();
        DateTime from = now.withDayOfMonth(1).withTimeAtStartOfDay();
        DateTime till = from.plusMonths(1).minusSeconds(1);
        List<Float> expected = new ArrayList<>();
        List<Integer> kilometres = new ArrayList<>();
        List<Integer> topSpeeds = new ArrayList<>();
        // The daily statistics are fetched for bike 1; their order gives both the chart's expected
        // order and which entry counts as the "first" day.
        for (Statistic day : new StatisticsService().fetchStatistics(1, StatisticType.DAILY, from.toDate(), till.toDate()).blockingFirst()) {
            // Calories are cast to float because the chart stores its Y values as floats, so the
            // two lists compare with equals.
            expected.add((float) day.getCalories());
            // Integer division gives whole kilometres, e.g. 1999 → 1; days under 1000 give 0 and
            // are left out, and so are never counted as the top day.
            if (day.getDistance() / 1000 != 0) kilometres.add(day.getDistance() / 1000);
            // Days with a top speed of 0 are left out of the speeds considered.
            if (day.getTopSpeed() != 0) topSpeeds.add(day.getTopSpeed());
        }
        // Row 1 is the Calories card; its comparison chart holds the loaded values.
        AppRun.runUntil(a, x -> expected.equals(values(caloriesChart(rows))), 8000);
        // The runUntil above ignores its result; this assertion is the actual check.
        assertEquals(expected, values(caloriesChart(rows)));

        // getChildAt(1) is the second attached row view, which at the top of the list is the
        // Calories card.
        assertTrue(Taps.tap(rows.getChildAt(1), a.getString(R.string.show)));
        AppRun.runUntil(a, x -> Taps.fragment(a, StatisticDetailsFragment.class) != null, 5000);
        assertNotNull(Taps.fragment(a, StatisticDetailsFragment.class));
        // The pause lets the details page finish loading before the screenshot.
        AppRun.runUntil(a, x -> false, 1000);
        Screenshots.write(a.getWindow().getDecorView(), "statistic-details");

        // A finger on the Year option, clear of the screen's close control, picks the year.
        View year = a.findViewById(R.id.yearRadioButton);
        // Frames are run for 400 ms first, so the Year option is laid out before it is touched.
        Taps.frames(year, 400);
        Taps.touch(year);
        // The screen's text is the failure message; runUntil returns whether "kcal per year"
        // appeared within 5 s.
        assertTrue(BikeTab.screen(a), AppRun.runUntil(a, x -> BikeTab.screen(a).contains("kcal per year"), 5000));

        // Distance and Speed details top the month with its largest day. The seed's rides lie in
        // December 2026 (a month without them has no top to check); its first ride is not its
        // longest, nor its fastest.
        if (kilometres.isEmpty()) return;
        // If the first day were also the largest, a details page showing the first day would pass
        // by accident; these checks rule that out.
        assertNotEquals(kilometres.get(0), Collections.max(kilometres));
        assertNotEquals(topSpeeds.get(0), Collections.max(topSpeeds));
        // The details page's month label, e.g. "1 - 31 " for a 31-day month; getMaximumValue gives
        // the current month's length, and the trailing space keeps "1 - 3" from matching inside "1
        // - 30".
        String month = "1 - " + now.dayOfMonth().getMaximumValue() + " ";
        details(a, rows, a.getString(R.string.distance_health_dashboard), month);
        List<String> texts = AppRun.texts(a.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(a.getString(R.string.health_details_label_distance_top)));
        // The largest kilometre count is formatted as a double, so 18 fills the string resource's
        // placeholder as 18.0 would.
        assertTrue(texts.toString(), texts.contains(String.format(a.getString(R.string.health_details_all_distance_most), (double) Collections.max(kilometres))));
        Screenshots.write(a.getWindow().getDecorView(), "statistic-details-distance");
        // Each call to details goes back to the tab first, so the Speed page replaces the Distance
        // page rather than stacking on it.
        details(a, rows, a.getString(R.string.speed_health_dashboard), month);
        texts = AppRun.texts(a.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(a.getString(R.string.health_details_label_speed_top)));
        // The top speed is formatted the same way as the distance, from the largest non-zero daily
        // top speed.
        assertTrue(texts.toString(), texts.contains(String.format(a.getString(R.string.health_details_all_speed_most), (double) Collections.max(topSpeeds))));
        Screenshots.write(a.getWindow().getDecorView(), "statistic-details-speed");
    }

    /** Back to the Health tab, then the titled row's Show; its details open on the Year shown before, then load this month. */
    private static void details(FragmentActivity a, RecyclerView rows, String title, String month) throws Exception {
        // Back must close the open details before rows can be scanned; the assertion fails if it
        // stays open.
        Taps.back(a);
        assertTrue(AppRun.runUntil(a, x -> Taps.fragment(a, StatisticDetailsFragment.class) == null, 5000));
        View row = null;
        // The loop stops at the first row whose view contains the title.
        for (int i = 0; row == null && i < rows.getAdapter().getItemCount(); i++) {
            // Rows off screen have no view holder, so each position is scrolled into view and
            // given 100 ms of frames before it is looked up.
            rows.scrollToPosition(i);
            Taps.frames(rows, 100);
            View item = rows.findViewHolderForAdapterPosition(i).itemView;
            row = Taps.find(item, title) != null ? item : null;
        }
        // If no row held the title, row is still null here, and the failure message names that
        // title.
        assertTrue(title, Taps.tap(row, a.getString(R.string.show)));
        // The details page opens on the Year option chosen before, then switches to this month;
        // waiting for the month label skips past that first state.
        assertTrue(BikeTab.screen(a), AppRun.runUntil(a, x -> BikeTab.screen(a).contains(month), 5000));
    }

    /**
     * The chart of the view holder at adapter position 1, the Calories card.
     */
    private static BarChart caloriesChart(RecyclerView rows) {
        try {
            // The reflective read can throw checked exceptions; these are rethrown unchecked so
            // the method can be called inside runUntil's lambda.
            return ((HealthDashboardItemBinding) RideScreens.field(rows.findViewHolderForAdapterPosition(1), "binding")).comparisonChart;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Float> values(BarChart chart) {
        List<Float> out = new ArrayList<>();
        // With no chart data the result is an empty list, so the polled comparison keeps failing
        // until the values load.
        if (chart.getData() != null) {
            // Only the first data set is read, and its entries are taken in index order.
            BarDataSet set = chart.getData().getDataSets().get(0);
            for (int i = 0; i < set.getEntryCount(); i++) {
                out.add(set.getEntryForIndex(i).getY());
            }
        }
        return out;
    }
}
