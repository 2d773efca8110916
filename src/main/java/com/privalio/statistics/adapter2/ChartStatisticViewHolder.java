/*
 * Binds one dashboard item that shows a list of integer statistics as two bar charts.
 * bindStatistic stores the title and the per-bar Statistic list, then draws the same values twice.
 * comparisonChart gets the real heights, and barChart gets every bar at height 1 on a fixed axis
 * from 0 to 25. Bar colours depend on the loading flag and on whether each bar's start date has
 * passed, with a hue gradient across past bars. Chart clicks report the stored title to a
 * StatisticsListener.
 */
package com.privalio.statistics.adapter2;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.binding.HealthDashboardItemBinding;
import com.privalio.state2.ChartType;
import com.privalio.ctkit.sdk.data.Statistic;
import com.privalio.statistics.listener.ChartClickListener;
import com.privalio.statistics.listener.StatisticsListener;
import com.privalio.statistics.model.StatisticDashboardModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ChartStatisticViewHolder extends RecyclerView.ViewHolder implements ChartClickListener {

    private HealthDashboardItemBinding binding;
    private int itemCount;
    /**
     * Runs parallel to the values passed to drawChart: entry n is read for bar n, so it must hold
     * at least as many items.
     */
    private ArrayList<Statistic> actualStats = new ArrayList<>();
    /**
     * Empty until bindStatistic runs, and onChartClick sends whatever is stored here.
     */
    private String title = "";
    private StatisticsListener listener;

    public ChartStatisticViewHolder(HealthDashboardItemBinding binding) {
        super(binding.getRoot());
        ChartType chartType = ChartType.CALORIES;
        this.binding = binding;

        if (binding != null) {
            binding.setDataPoint(this);
        }
    }

    private final void drawChart(BarChart chart, List<Integer> stats, boolean disableMarker) {
        int i;
        Context context = chart.getContext();
        // The dummy chart draws every bar with a height of 1
        if (chart == (binding == null ? null : binding.barChart)) {
            AxisBase axisLeft = chart.getAxisLeft();
            axisLeft.setAxisMinimum(0.0f);
            axisLeft.setAxisMaximum(25.0f);
            // i works as a flag: when it is nonzero, each entry gets height 1 instead of its
            // value.
            i = 1;
        } else {
            i = 0;
        }

        // Kept in a field because the colour loop and the gradient progress below both use it.
        itemCount = stats.size();

        ArrayList<BarEntry> barEntryList = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        int index = 0;
        for (Integer item : stats) {
            int value = item;
            // x is the list position, so the bars sit at 0, 1, 2 and so on; a null Integer in
            // stats throws when it is unboxed.
            barEntryList.add(new BarEntry(index, i != 0 ? 1f : value));
            index++;
        }

        if (binding != null) {
            BarDataSet barDataSet = new BarDataSet(barEntryList, "");

            // While loading, every bar gets the single loading colour and no per-bar list is
            // built, so actualStats is not read.
            if (disableMarker) {
                barDataSet.setColor(ContextCompat.getColor(context, R.color.loadingBarColor));
            } else {
                for (int position = 0; position < itemCount; position++) {
                    boolean isKmInterval = !(position < 0 || position >= (itemCount - 0));

                    Date today = new Date();
                    // A bar counts as past when now is after its Statistic's from date;
                    // actualStats is read by the same index, so a list shorter than stats throws
                    // IndexOutOfBoundsException.
                    boolean isPastDate = today.after(actualStats.get(position).getFrom());

                    if (isKmInterval && isPastDate) {
                        // Progress runs from 0 up to (itemCount - 1) / itemCount, so the end
                        // colour itself is never reached; with 4 bars the steps are 0, 0.25, 0.5
                        // and 0.75.
                        colors.add(colorForProgress(context, R.color.barStartColor, R.color.barEndColor, (float) position / (float) (itemCount - 0)));
                    } else {
                        // Bars whose period has not started get the flat past/future colour.
                        colors.add(ContextCompat.getColor(context, R.color.barPastFutureColor));
                    }
                }
                barDataSet.setColors(colors);
            }

            // Value labels are still formatted, but they are drawn transparent at size 0, so they
            // stay invisible.
            barDataSet.setValueTextColor(ContextCompat.getColor(context, android.R.color.transparent));
            barDataSet.setValueTypeface(ResourcesCompat.getFont(context, R.font.light));
            barDataSet.setValueTextSize(0.0f);
            // Highlighting stays on, but in a transparent colour with zero alpha, so a tap selects
            // a bar without a visible highlight.
            barDataSet.setHighlightEnabled(true);
            barDataSet.setHighLightColor(ContextCompat.getColor(context, android.R.color.transparent));
            barDataSet.setHighLightAlpha(0);
            barDataSet.setDrawIcons(true);

            BarData barData = new BarData();
            // Bar width is in x units, so with bars one unit apart, half of each slot is gap.
            barData.setBarWidth(0.5f);
            barData.addDataSet(barDataSet);
            barData.setDrawValues(true);
            barData.setValueFormatter(ChartValueFormatter.INSTANCE);
            chart.setData(barData);

            chart.setExtraBottomOffset(0f);

            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            // X axis labels are hidden the same way, with a transparent colour and zero text size.
            xAxis.setTextColor(ContextCompat.getColor(chart.getContext(), android.R.color.transparent));
            xAxis.setTypeface(ResourcesCompat.getFont(chart.getContext(), R.font.light));
            xAxis.setDrawGridLines(false);
            xAxis.setTextSize(0.0f);
            xAxis.setDrawAxisLine(false);
            xAxis.setXOffset(0.0f);
            YAxis axisRight = chart.getAxisRight();

            axisRight.setEnabled(false);
            axisRight.setDrawLabels(false);
            AxisBase axisLeft = chart.getAxisLeft();

            axisLeft.setDrawLabels(false);
            axisLeft.setDrawGridLines(false);
            axisLeft.setDrawAxisLine(false);
            // This runs for both charts; on barChart it repeats the minimum set earlier, and the
            // maximum of 25 set there stays in force.
            axisLeft.setAxisMinimum(0.0f);


            // Fixed pixel offsets from dimension resources are passed to setViewPortOffsets below,
            // in place of the chart's own offset calculation.
            float left = context.getResources().getDimensionPixelOffset(R.dimen.statisticDashboardChartLeftPadding);
            float right = context.getResources().getDimensionPixelOffset(R.dimen.statisticDashboardChartRightPadding);
            float top = context.getResources().getDimensionPixelOffset(R.dimen.statisticDashboardChartTopPadding);
            float bot = context.getResources().getDimensionPixelOffset(R.dimen.statisticDashboardChartBottomPadding);

            chart.setDrawValueAboveBar(false);
            chart.setDrawBarShadow(false);

            ComponentBase legend = chart.getLegend();
            legend.setEnabled(false);

            chart.setTouchEnabled(true);
            chart.setPinchZoom(false);
            chart.setDoubleTapToZoomEnabled(false);

            ComponentBase desc = chart.getDescription();
            desc.setEnabled(false);
            chart.setViewPortOffsets(left, top, right, bot);

            // Animation runs only for real data, so the loading state is drawn at once.
            if (!disableMarker) {
                chart.animateY(500);
            }

            chart.invalidate();
        }
    }

    /**
     * Blends two colour resources in HSV space, moving hue, saturation and value each linearly by
     * progress; for example, hue 0 to 120 at progress 0.5 gives hue 60. Progress 0 and 1 return
     * the endpoint colours exactly, and the blended result from HSVToColor is fully opaque.
     */
    private final int colorForProgress(Context context, int startRes, int mapRes, float progress) {
        int startColor = ContextCompat.getColor(context, startRes);
        int endColor = ContextCompat.getColor(context, mapRes);

        if (progress != 0.0f) {
            if (progress == 1.0f) {
                startColor = endColor;
            } else {
                float[] hsvs = new float[3];
                float[] hsve = new float[3];
                Color.colorToHSV(startColor, hsvs);
                Color.colorToHSV(endColor, hsve);

                for (int i = 0; i <= 2; i++) {
                    // hsve is overwritten in place so that it holds the blended components.
                    hsve[i] = (hsvs[i] + (hsve[i] - hsvs[i]) * progress);
                }

                return Color.HSVToColor(hsve);
            }
        }

        return startColor;
    }

    /**
     * loading is passed on as disableMarker, which selects the single-colour drawing without
     * animation.
     */
    public final void bindStatistic(StatisticDashboardModel statistic, ArrayList<Statistic> actualStats, boolean loading) {
        if (binding != null) {
            binding.setLabel(statistic.getTitle());
        }

        this.title = statistic.getTitle();

        statistic.getChartType();
        // This must be stored before drawChart, which reads it for each bar's date.
        this.actualStats = actualStats;

        if (binding != null) {
            // Both charts get the same values, and drawChart tells them apart by comparing with
            // binding.barChart.
            BarChart barChart = binding.comparisonChart;
            drawChart(barChart, statistic.getStatistics(), loading);

            barChart = binding.barChart;
            drawChart(barChart, statistic.getStatistics(), loading);
        }
    }

    public final void setListener(StatisticsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChartClick() {
        // No-op until setListener is called; it sends the title from the last bindStatistic.
        if (listener != null) {
            listener.onStatisticOpened(title);
        }
    }
}
