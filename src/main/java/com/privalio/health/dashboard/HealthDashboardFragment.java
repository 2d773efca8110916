/*
 * Shows a health dashboard as a RecyclerView list: a leading empty row, then one chart row for
 * each metric (calories, speed, distance, CO2) that the feature flags enable. When the view is
 * created, the metric lists get random per-day placeholder values and the adapter is put into its
 * loading state. The presenter is then attached and a TargetHolder action is dispatched to the app
 * store. When the month's statistics arrive through onStatisticsLoaded, the same list instances
 * are cleared and refilled with real values, and loading ends. The report and row-open callbacks
 * navigate to other fragments in the level container.
 */
package com.privalio.health.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.actions.DashboardType;
import com.privalio.actions.TargetHolder;
import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Statistic;
import com.privalio.state2.ChartType;
import com.privalio.binding.HealthStatisticDashboardBinding;
import com.privalio.features.FeatureManager;
import com.privalio.features.HealthDashboardFeature;
import com.privalio.level.LevelUtil;
import com.privalio.statistics.adapter.StatisticsAdapter;
import com.privalio.statistics.listener.StatisticsCallback;
import com.privalio.statistics.listener.StatisticsListener;
import com.privalio.statistics.model.DashboardItem;
import com.privalio.statistics.model.StatisticDashboardModel;
import com.privalio.statistics.presenter.StatisticsPresenter;
import com.privalio.store.AppStore;

import java.util.ArrayList;
import java.util.List;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.joda.time.DateTime;

public final class HealthDashboardFragment extends BaseFragment<Object>
        implements StatisticsCallback, StatisticsListener {

    /**
     * The nested factory's constructor is private, so outside callers get new fragments through
     * this instance.
     */
    public static final HealthDashboardFragmentFactory factory = new HealthDashboardFragmentFactory();

    /**
     * Set in onCreateView and null before that, which is why onViewCreated checks it.
     */
    private HealthStatisticDashboardBinding binding;
    private StatisticsPresenter presenter;
    private StatisticsAdapter adapter;
    private Bike bike;
    /**
     * Taken once when the fragment is constructed, for example 28 in a non-leap February or 31 in
     * March; it sets how many random placeholder values each metric gets.
     */
    private final int daysInMonth = DateTime.now().dayOfMonth().getMaximumValue();
    /**
     * onCreate passes this same instance to the adapter, so the list is changed in place and the
     * adapter notified instead of being replaced.
     */
    private ArrayList<DashboardItem> dashboardItems = new ArrayList<>();

    /**
     * The statistics data of the loaded month.
     */
    private ArrayList<Statistic> statistics = new ArrayList<>();

    /**
     * Daily values per metric.
     */
    private ArrayList<Integer> caloriesValues = new ArrayList<>();
    /**
     * Like caloriesValues, these first hold random placeholders and are later refilled from loaded
     * statistics; each instance is also the one handed to its dashboard model.
     */
    private ArrayList<Integer> speedValues = new ArrayList<>();
    private ArrayList<Integer> distanceValues = new ArrayList<>();
    private ArrayList<Integer> co2Values = new ArrayList<>();

    // Fills one random value between min and max for every day of the current month
    private void fillRandomValues(ArrayList<Integer> values, int min, int max) {
        values.clear();

        // IntRange includes both ends, so with min 1 and max 100 each day gets a value from 1 to
        // 100; if min is above max the range is empty and Kotlin's random throws.
        for (int day = 1; day <= daysInMonth; day++) {
            values.add(RangesKt.random(new IntRange(min, max), Random.Default));
        }
    }

    private void addMetricItem(boolean show, ChartType type, @StringRes int name,
                               ArrayList<Integer> values, int randomMax) {
        // A disabled metric adds no row and leaves its values list untouched.
        if (show) {
            fillRandomValues(values, 1, randomMax);

            dashboardItems.add(
                    DashboardItem.factory.createWithRow(
                            new StatisticDashboardModel(getString(name), values, type)
                    )
            );
        }
    }

    private void populateItems() {
        // Clearing first stops a recreated view from stacking duplicate rows, and the empty item
        // always stays in first place.
        dashboardItems.clear();
        dashboardItems.add(DashboardItem.factory.createEmpty());

        // Add metrics
        FeatureManager featureManager = FeatureManager.getInstance();
        // If the manager or the health feature is null, only the empty row remains. Otherwise rows
        // follow a fixed order (calories, speed, distance, CO2), each skipped when its flag is
        // false, and the last argument is that metric's random upper bound.
        if (featureManager != null) {
            HealthDashboardFeature healthDashboard = featureManager.getHealthDashboard();
            if (healthDashboard != null) {
                addMetricItem(healthDashboard.getCalories(), ChartType.CALORIES, R.string.calories,
                        caloriesValues, 1000);
                addMetricItem(healthDashboard.getSpeed(), ChartType.SPEED, R.string.speed_health_dashboard,
                        speedValues, 100);
                addMetricItem(healthDashboard.getDistance(), ChartType.DISTANCE, R.string.distance_health_dashboard,
                        distanceValues, 1200);
                addMetricItem(healthDashboard.getCo2(), ChartType.CO2, R.string.co2_saved_health_dashboard,
                        co2Values, 800);
            }
        }
    }

    @Override
    public void onReportRequested() {
        // The tag string identifies the shown fragment.
        LevelUtil.Companion.navigateToLevel(requireActivity(),
                StatisticWeekReportFragment.Companion.newInstance(),
                "com.privalio.StatisticWeekReportFragment", null, R.id.level_container);
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onStatisticOpened(String title) {
        // The row title is passed on to the details fragment, which opens in the same container as
        // the weekly report but under its own tag.
        LevelUtil.Companion.navigateToLevel(requireActivity(),
                StatisticDetailsFragment.Companion.newInstance(title),
                "com.privalio.StatisticChartFragment", null, R.id.level_container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new StatisticsPresenter();
        // presenter was assigned on the line above, so only getBike() can give null here; with no
        // bike the adapter stays null, and every later use of the adapter is guarded.
        bike = presenter != null ? presenter.getBike() : null;
        if (bike != null) {
            adapter = new StatisticsAdapter(dashboardItems, this, statistics, bike);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = HealthStatisticDashboardBinding.inflate(inflater, container, false);

        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Counterpart of attach in onViewCreated, so a recreated view attaches the presenter
            // again.
            presenter.detach();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeView();
        if (binding != null) {
            binding.setStatistic(this);

            RecyclerView statisticsRv = binding.recyclerView;
            statisticsRv.setHasFixedSize(true);
            statisticsRv.setLayoutManager(new LinearLayoutManager(statisticsRv.getContext()));
            statisticsRv.setAdapter(adapter);

            // Populate the different daily statistics of the measured metrics
            populateItems();

            // Simulate loading
            if (adapter != null) {
                // Placeholder rows stay in the loading state until onStatisticsLoaded clears the
                // flag; notifyDataSetChanged is needed because dashboardItems was changed
                // directly.
                adapter.setLoading(true);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        if (presenter != null) {
            // Attached only after the rows and the loading state are set up.
            presenter.attach(this);
        }
        // The health dashboard is now the target: its month's statistics are loaded (PositionEvent).
        AppStore.getAppStore().dispatch(new TargetHolder(DashboardType.HealthDashboard));
    }

    @Override
    public void onStatisticsLoaded(List<Statistic> statisticsMonth) {
        // Lists are cleared rather than replaced because the adapter and the models hold these
        // same instances, and clearing keeps repeated loads from appending. Each metric list ends
        // with one entry per Statistic in delivery order, so its length follows the input rather
        // than daysInMonth, and an empty input leaves every list empty. Rows are not rebuilt here,
        // so a disabled metric's list is filled but never shown.
        statistics.clear();
        caloriesValues.clear();
        speedValues.clear();
        distanceValues.clear();
        co2Values.clear();

        statistics.addAll(statisticsMonth);

        // Collect the daily values of each statistic
        for (Statistic statistic : statisticsMonth) {
            caloriesValues.add(statistic.getCalories());
            speedValues.add(statistic.getAverageSpeed());
            distanceValues.add(statistic.getDistance());
            co2Values.add(statistic.getCo2());
        }

        if (adapter != null) {
            adapter.setLoading(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public static final class HealthDashboardFragmentFactory {
        private HealthDashboardFragmentFactory() {
        }

        /**
         * Each call returns a new fragment with no arguments.
         */
        public final HealthDashboardFragment create() {
            return new HealthDashboardFragment();
        }
    }
}
