/*
 * Shows a bike's battery details: it inflates a view binding, hands itself to
 * BatteryStatisticsPresenter, and fills the binding as the presenter calls back through the
 * BatteryView methods. Statistics arrive as a list that is stored in a field and then drawn as a
 * bar chart, one bar per entry, red for low percentages and green otherwise. The current battery
 * state becomes either a charging-time-left text or a last-update text. The presenter is created
 * in onCreate, attached and asked to load in onViewCreated, and detached in onDestroyView.
 */
package com.privalio.batterystats

import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.binding.BatteryDetailsFragmentBinding
import com.privalio.bike.presenter.BatteryStatisticsPresenter
import com.privalio.view.BatteryView
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.CTBatteryStatisticsModel
import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel
import com.privalio.level.LevelUtil
import com.privalio.util.AppUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.utils.MPPointF
import org.joda.time.DateTime
import java.util.Date
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * Every view access goes through the nullable binding field, so a callback that arrives while
 * binding is null changes nothing.
 */
class BatteryStatsFragment : BaseFragment<Any>(), BatteryView {
    private var chartHeight: Int = 0
    private var presenter: BatteryStatisticsPresenter? = null
    /**
     * Read by both buildChartData and configureChart rather than passed to them.
     */
    private var batteryStatistics: List<CTBatteryStatisticsModel>? = null
    private var binding: BatteryDetailsFragmentBinding? = null

    private fun setChartHeight(chartHeight: Int) {
        this.chartHeight = chartHeight
    }

    /**
     * Clears the chart, wraps the bars from buildChartData in new BarData with half-unit bar
     * width, then fixes both y axes to 0–100 so bar heights read directly as percentages.
     */
    private fun drawBatteryChart(batteryChart: BarChart) {
        resetChart(batteryChart)

        val data = buildChartData()

        binding?.apply {
            val barDataSet = BarData()
            barDataSet.setBarWidth(0.5f)
            barDataSet.removeDataSet(0)
            barDataSet.addDataSet(data)

            // Setting data to null first drops the previous BarData; the two notify calls make the
            // data and the chart recompute their bounds from the new entries.
            batteryChart.data = null
            batteryChart.data = barDataSet

            barDataSet.notifyDataChanged()

            batteryChart.notifyDataSetChanged()

            batteryChart.axisRight.apply {
                setEnabled(true)
                setAxisMaximum(100f)
                setAxisMinimum(0f)
                // A forced count of five over 0–100 puts labels at 0, 25, 50, 75 and 100;
                // BatteryValueFormatter blanks 25 and 75, so grid lines appear at every step but
                // text only at 0, 50 and 100.
                setLabelCount(5, true)
                setGridColor(ContextCompat.getColor(requireContext(), R.color.batteryChartLines))
                setValueFormatter(BatteryValueFormatter())
                setDrawAxisLine(false)
            }

            // Hidden, but held at the same 0–100 range so bars plotted against it line up with the
            // right-axis labels.
            batteryChart.axisLeft.apply {
                setEnabled(true)
                setDrawLabels(false)
                setDrawGridLines(false)
                setDrawAxisLine(false)
                setAxisMinimum(0f)
                setAxisMaximum(100f)
            }

            configureChart(batteryChart)
            batteryChart.invalidate()
        }
    }

    /**
     * Truncates to whole hours and leftover minutes: 5,430,000 ms is 5430 s, 90 min, giving "1h
     * 30m". Anything under one minute, zero included, yields the not-available string.
     */
    private fun formatDuration(durationMillis: Int): String {
        val hours = getHours(durationMillis)
        val minutes = getMinutesPart(durationMillis)
        return if (minutes == 0 && hours == 0) getString(R.string.not_available) else String.format("%sh %sm", hours, minutes)
    }

    private fun formatSeconds(seconds: Int) = formatDuration(seconds * 1000)

    private fun buildChartData(): BarDataSet {
        // A null percentage plots as a zero-height bar, which the rule below colors red.
        val chartPoints: List<Float>? = batteryStatistics?.map { it.batteryPercentage?.toFloat() ?: 0f }
        val barEntries = ArrayList<BarEntry>()
        val colors = ArrayList<Int>()

        // x is the list index, so bars keep list order; colors is filled in the same order, so
        // color i belongs to bar i.
        chartPoints?.forEachIndexed { index, value ->
            barEntries.add(BarEntry(index.toFloat(), value))
            // The threshold is inclusive: 20 is red, anything above 20 green.
            val color = when {
                (value <= 20) -> ContextCompat.getColor(requireContext(), R.color.battery_red)
                else -> ContextCompat.getColor(requireContext(), R.color.battery_green)
            }
            colors.add(color)
        }

        val barDataSet = BarDataSet(barEntries, "")

        barDataSet.setColors(colors)
        barDataSet.setHighlightEnabled(false)
        // With highlighting off and transparent highlight and value-text colors, no highlight or
        // number is drawn over the bars.
        barDataSet.setHighLightColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        barDataSet.setValueTextColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))

        return barDataSet
    }

    /**
     * The millisecond gap between the full-charge time and now goes through the same hour and
     * minute split as formatDuration, and the pair fills the charging_time_left format.
     */
    private fun formatChargingTimeLeft(fullChargeIndicationDate: Date): String {
        val now = Date()
        val secondsLeft = ((fullChargeIndicationDate.time - now.time).toInt())
        val h = getHours(secondsLeft)
        val m = getMinutesPart(secondsLeft)
        return String.format(getString(R.string.charging_time_left), h, m)
    }

    /**
     * Compares calendar days by day-of-year and year: an update from today shows the time-of-day
     * pattern in the today string, any other day shows the day pattern in the not-today string.
     */
    private fun formatLastUpdate(date: Date): String {
        val dayPattern = AppUtils.formatDate(requireContext(), R.string.date_pattern_dashboard, date)
        val hourPattern = AppUtils.formatDate(requireContext(), R.string.date_pattern_start_end_time, date)
        val chargeTime = DateTime(date).toLocalDate()
        val now = DateTime.now().toLocalDateTime()
        val isNextDay = chargeTime.plusDays(1).dayOfYear == now.dayOfYear && chargeTime.plusDays(1).year == now.year
        return when {
            (chargeTime.dayOfYear == now.dayOfYear && chargeTime.year == now.year) -> String.format(getString(R.string.bike_dashboard_battery_date_today), hourPattern)
            isNextDay -> String.format(getString(R.string.bike_dashboard_battery_date_not_today), dayPattern)
            else -> String.format(getString(R.string.bike_dashboard_battery_date_not_today), dayPattern)
        }
    }

    /**
     * fitScreen resets zoom and pan before clear drops the data, so the next draw starts from the
     * default viewport.
     */
    private fun resetChart(chart: BarChart) {
        chart.fitScreen()
        chart.clear()
        chart.invalidate()
    }

    /**
     * Turns off touch, zoom, drag, tap highlighting, legend and description, leaving a static
     * chart; setFitBars(true) pads the x range so the first and last bars show in full.
     */
    private fun configureChart(chart: BarChart) {
        chart.apply {
            setDrawValueAboveBar(false)
            setDrawBarShadow(false)
            legend.apply {
                setEnabled(false)
            }
            setTouchEnabled(false)
            isHighlightPerTapEnabled = false
            setPinchZoom(false)
            isDoubleTapToZoomEnabled = false
            description.apply {
                setEnabled(false)
            }
            setDrawGridBackground(false)
            setAutoScaleMinMaxEnabled(false)
            setDragEnabled(false)
            setFitBars(true)
        }

        val xValuesToString = ArrayList<Int>()
        batteryStatistics?.let { statisticsList ->
            statisticsList.forEach { statistics ->
                statistics.batteryPercentage?.let { xValuesToString.add(it.toInt()) }
            }

            // Set only when statistics exist. On selection it measures the chosen bar's bounds
            // into a RectF and returns the point from getPosition to MPPointF's pool.
            chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(entry: Entry?, h: Highlight?) {
                    entry?.let {
                        val buttonPos = RectF()
                        val bar = it as BarEntry
                        chart.getBarBounds(bar, buttonPos)
                        MPPointF.recycleInstance(chart.getPosition(bar, YAxis.AxisDependency.LEFT))
                    }
                }
                override fun onNothingSelected() {
                }
            })
        }
    }

    /**
     * These helpers chain milliseconds to seconds to minutes with integer division, so each step
     * truncates toward zero.
     */
    private fun getHours(durationMillis: Int) = getTotalMinutes(durationMillis) / 60
    private fun getMinutesPart(durationMillis: Int) = getTotalMinutes(durationMillis) % 60
    private fun getTotalMinutes(durationMillis: Int) = toSeconds(durationMillis) / 60
    private fun toSeconds(durationMillis: Int) = durationMillis / 1000

    /**
     * Returns text only for the exact values 0, 50 and 100; every other axis value gets an empty
     * label.
     */
    class BatteryValueFormatter : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            return when (value) {
                0f, 50f, 100f -> value.toInt().toString()
                else -> ""
            }
        }

    }

    /**
     * Passed through formatSeconds, so the value is shown as hours and minutes, or as
     * not-available below 60.
     */
    override fun showChargeCycles(chargeCycles: Int) {
        binding?.setStatus(formatSeconds(chargeCycles))
    }

    /**
     * A null percentage gives the unknown-status text. Otherwise a charging bike with a
     * full-charge indication shows time left, and anything else shows the last update, using the
     * current time if that date is null.
     */
    override fun showCurrentBatteryState(batteryCurrentState: CTCurrentBatteryStateModel) {
        binding?.setBatteryState(batteryCurrentState)
        binding?.setRange(if (batteryCurrentState.batteryPercentage == null) {
            getString(R.string.unknown_battery_status)
        } else {
            if (batteryCurrentState.isCharging == true && (batteryCurrentState.fullChargeIndication != null && batteryCurrentState.fullChargeIndication.toString().isNotEmpty())) {
                val formatedDuration = formatChargingTimeLeft(batteryCurrentState.fullChargeIndication
                        ?: Date())

                formatedDuration

            } else {
                formatLastUpdate(batteryCurrentState.lastBatteryUpdateDate ?: Date())
            }

        })
    }

    override fun showBike(bike: Bike) {
        binding?.setBike(bike)
    }

    override fun showBatteryLevel(batteryLevel: Int) {
        binding?.setLastUpdated(formatSeconds(batteryLevel))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = BatteryStatisticsPresenter()
    }

    /**
     * Created here, before onViewCreated, because onViewCreated and every show method reach the
     * views through it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BatteryDetailsFragmentBinding.inflate(inflater, container, false)

        binding?.root?.let { LevelUtil.setupLevel(it, requireActivity(), R.id.titleText) }

        initializeView()

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            setBikeInfo(this@BatteryStatsFragment)
            // Never removed, so chartHeight is refreshed from locationLayout on every layout pass
            // of the root.
            root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    setChartHeight(locationLayout.measuredHeight)
                }
            })
        }

        // Attaching before loadStatistics gives the presenter a view to deliver results to.
        presenter?.attachView(this)
        presenter?.loadStatistics(false)
    }

    /**
     * Formatted through formatSeconds like the other duration fields.
     */
    override fun showTemperature(temperature: Int) {
        binding?.setTimeRemaining(formatSeconds(temperature))
    }

    /**
     * Stored before drawing because the chart-building steps read the field rather than this
     * argument.
     */
    override fun showBatteryStatistics(batteryDetails: List<CTBatteryStatisticsModel>) {
        batteryStatistics = batteryDetails
        binding?.batteryChart?.let {
            drawBatteryChart(it)
        }
    }

    companion object {
        fun newInstance(): BatteryStatsFragment {
            return BatteryStatsFragment()
        }
    }
}
