/*
 * Shows a detail screen for one health statistic (speed, distance, CO2 or calories) as two bar
 * charts built from the same data, fed through the ReportCallback methods of a
 * StatisticsComparePresenter. onViewCreated resolves the chart type from the fragment argument,
 * sets the label resources and attaches the presenter. onAllStatisticsLoaded stores the interval,
 * dates and bar lists in fields, asks the presenter for a comparison, builds the x-axis labels and
 * redraws both charts. Those stored fields are shared state read by every drawing and labelling
 * helper, so they must be set before drawChart runs. Picking a radio button maps it to a
 * ChartInterval, chooses the matching average label and dispatches SettingsLoadedEvent to
 * AppStore.
 */
package com.privalio.health.dashboard

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.binding.StatisticDetailsChartBinding
import com.privalio.ctkit.sdk.data.Statistic
import com.privalio.statistics.listener.ReportCallback
import com.privalio.statistics.marker.StatisticMarkerView
import com.privalio.statistics.presenter.StatisticsComparePresenter
import com.privalio.level.LevelUtil
import com.privalio.store.AppStore
import com.privalio.actions.SettingsLoadedEvent
import com.privalio.state2.ChartInterval
import com.privalio.state2.ChartType
import com.privalio.util.AppUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.ViewPortHandler
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StatisticDetailsFragment : BaseFragment<Any>(), ReportCallback,
    RadioGroup.OnCheckedChangeListener {

    companion object {

        /**
         * Percentage added to any bar below it on the percentage chart. A bar at 0.5% is drawn at
         * 2.5% and a zero bar at 2%, so even an empty bar has some height on the 0–100 axis.
         */
        private const val MINIMUM_BAR_PERCENTAGE = 2f

        /**
         * The type string is stored under "CHART_TYPE", which onCreate and onViewCreated read
         * back. setChartType compares it with localized resource strings, so any other value falls
         * back to CALORIES.
         */
        fun newInstance(type: String): StatisticDetailsFragment {
            val f = StatisticDetailsFragment()
            val args = Bundle()
            args.putString("CHART_TYPE", type)
            f.arguments = args
            return f
        }
    }

    /**
     * Null until onCreateView runs. Every UI update goes through binding?., so calls made while it
     * is null change nothing on screen.
     */
    private var binding: StatisticDetailsChartBinding? = null
    private var presenter: StatisticsComparePresenter? = null

    /**
     * Raw argument string, shown as the title without translation into a ChartType.
     */
    private var chartTypeArg: String? = null


    /**
     * Set only by onAllStatisticsLoaded. While interval is null, no axis labels or bar colors are
     * built, and while startDate or endDate is null, isWithinRange returns false.
     */
    private var interval: ChartInterval? = null
    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * Set by onDateChanged and read when coloring bars and when deciding the loading and empty
     * states.
     */
    private var selectedDate: Date? = null

    /**
     * String resources with a format placeholder. setPresenterLoadingLabels sets both, and
     * onCheckedChanged later replaces averageLabelRes for the chosen interval.
     */
    private var topLabelRes: Int? = null
    private var averageLabelRes: Int? = null

    private var previousIntervalData: List<Statistic> = listOf()
    private var currentIntervalData: List<Statistic> = listOf()
    /**
     * Padding bars placed before and after the current interval. buildBarEntries and the marker
     * data both concatenate preBars, currentIntervalData and postBars in that order, so a bar's x
     * index points to the same Statistic in both.
     */
    private var preBars: List<Statistic> = listOf()
    private var postBars: List<Statistic> = listOf()
    private var chartType: ChartType = ChartType.CALORIES

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created here, attached in onViewCreated and detached in onDestroy.
        presenter = StatisticsComparePresenter()
        chartTypeArg = arguments?.getString("CHART_TYPE")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root itself.
        binding =
            StatisticDetailsChartBinding.inflate(inflater, container, false)
        binding?.root?.apply {
            LevelUtil.setupLevel(this, requireActivity(), R.id.titleTextView)
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Passes the fragment itself as the binding's model. The title is the raw argument
            // string.
            setStatisticModel(this@StatisticDetailsFragment)
            setTitle(chartTypeArg)
            this.radioGroup.setOnCheckedChangeListener(this@StatisticDetailsFragment)
        }
        // chartType is resolved before the labels are set, and the presenter is attached last, so
        // the type and label resources are in place before attach.
        chartType =
            setChartType(arguments?.getString("CHART_TYPE"))
        setPresenterLoadingLabels(chartType)
        presenter?.attach(this)
    }

    override fun onAllStatisticsLoaded(
        previousIntervalData: List<Statistic>,
        currentIntervalData: List<Statistic>,
        preBars: List<Statistic>,
        postBars: List<Statistic>,
        interval: ChartInterval,
        startDate: Date,
        endDate: Date
    ) {
        // All fields are stored before anything else, because notifyPresenter, buildAxisLabels,
        // applyBarColors and configureChart read them rather than taking parameters.
        this.previousIntervalData = previousIntervalData
        this.currentIntervalData = currentIntervalData
        this.preBars = preBars
        this.postBars = postBars
        this.interval = interval
        this.startDate = startDate
        this.endDate = endDate
        updateDateLabel(interval, startDate, endDate)
        // Uses selectedDate as it stands now. A date outside the freshly loaded range is reported
        // to the presenter as out of range.
        notifyPresenter()
        // Both charts share one label list, so their x positions line up.
        val labels = buildAxisLabels()
        binding?.apply {
            drawChart(barChart, labels)
            drawChart(secondBarChart, labels)
            updateButtons()
        }
    }

    override fun onLoadingChanged(refreshing: Boolean) {
        // binding.visible holds the refreshing flag. updateButtons reads it to hide the loading
        // and empty states while a refresh runs.
        binding?.visible = refreshing
        updateButtons()
    }

    /**
     * min fills the top label through setValue. delta is shown as a whole number because
     * DecimalFormat("###") has no fraction digits: 12.6 becomes "13". Only a positive delta gets
     * an explicit "+", a negative one keeps its own minus sign, and zero has no sign. When the
     * range is not within the data, not_available is shown instead.
     */
    override fun onRangeChanged(min: Double, delta: Double, within: Boolean) {
        val format = DecimalFormat("###")
        binding?.apply {
            topLabelRes?.let { setValue(String.format(getString(it), min)) }
            val text: String? = if (within) {
                if (delta > 0) "+${String.format(
                    getString(R.string.bike_dashboard_text_battery_percentage),
                    format.format(delta)
                )}" else String.format(
                    getString(R.string.bike_dashboard_text_battery_percentage),
                    format.format(delta)
                )
            } else {
                getString(R.string.not_available)
            }
            setUnit(text)
        }
    }

    /**
     * Same delta formatting as onRangeChanged. Here the average fills averageLabelRes through
     * setStartDate, and the delta text goes to setEndDate.
     */
    override fun onRangeSelected(average: Double, delta: Double, within: Boolean) {
        val format = DecimalFormat("###")
        binding?.apply {
            averageLabelRes?.let { setStartDate(String.format(getString(it), average.toFloat())) }
            val text: String? = if (within) {
                if (delta > 0) "+${String.format(
                    getString(R.string.bike_dashboard_text_battery_percentage),
                    format.format(delta)
                )}" else String.format(
                    getString(R.string.bike_dashboard_text_battery_percentage),
                    format.format(delta)
                )
            } else {
                getString(R.string.not_available)
            }
            setEndDate(text)
        }
    }


    override fun onRefresh() {
        // onRefresh and onReset differ only in the flag passed to requestStatistics, which the
        // presenter interprets.
        setPresenterLoading(false)
    }

    /**
     * Only the loading and empty states update here. Bar colors that depend on selectedDate change
     * on the next onAllStatisticsLoaded, since the charts are not redrawn.
     */
    override fun onDateChanged(date: Date?) {
        this.selectedDate = date
        updateButtons()
    }

    override fun onReset() {
        setPresenterLoading(true)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any id other than the week, month or year buttons maps to DAY.
        val interval = when (checkedId) {
            R.id.weekRadioButton -> {
                ChartInterval.WEEK
            }
            R.id.monthRadioButton -> {
                ChartInterval.MONTH
            }
            R.id.yearRadioButton -> {
                ChartInterval.YEAR
            }
            else -> {
                ChartInterval.DAY
            }

        }
        // Exhaustive over chartType and interval. For example, DISTANCE with YEAR picks
        // health_details_year_distance_average, which onRangeSelected then formats.
        averageLabelRes = when (chartType) {
            ChartType.SPEED -> when (interval) {
                ChartInterval.DAY -> R.string.health_details_day_speed_average
                ChartInterval.WEEK -> R.string.health_details_week_speed_average
                ChartInterval.MONTH -> R.string.health_details_month_speed_average
                ChartInterval.YEAR -> R.string.health_details_year_speed_average
            }
            ChartType.DISTANCE -> when (interval) {
                ChartInterval.DAY -> R.string.health_details_day_distance_average
                ChartInterval.WEEK -> R.string.health_details_week_distance_average
                ChartInterval.MONTH -> R.string.health_details_month_distance_average
                ChartInterval.YEAR -> R.string.health_details_year_distance_average
            }
            ChartType.CO2 -> when (interval) {
                ChartInterval.DAY -> R.string.health_details_day_co2_average
                ChartInterval.WEEK -> R.string.health_details_week_co2_average
                ChartInterval.MONTH -> R.string.health_details_month_co2_average
                ChartInterval.YEAR -> R.string.health_details_year_co2_average
            }
            ChartType.CALORIES -> when (interval) {
                ChartInterval.DAY -> R.string.health_details_day_calories_average
                ChartInterval.WEEK -> R.string.health_details_week_calories_average
                ChartInterval.MONTH -> R.string.health_details_month_calories_average
                ChartInterval.YEAR -> R.string.health_details_year_calories_average
            }
        }
        // The fragment does not redraw here. It only dispatches the new interval to AppStore.
        AppStore.getAppStore().dispatch(SettingsLoadedEvent(interval))
    }

    /**
     * Assigns one color per bar by position: extraBars neutral colors, then one per current
     * statistic, then extraBars neutral colors again. This matches the entry order of
     * buildBarEntries when preBars and postBars each hold extraBars items. When interval is null,
     * the color list stays empty.
     */
    private fun applyBarColors(barDataSet: BarDataSet?): BarDataSet? {
        barDataSet?.apply {
            val colors: MutableList<Int> = mutableListOf()
            interval?.extraBars?.let {
                repeat(it) {
                    colors.add(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.barPastFutureColor
                        )
                    )
                }
                // A current bar gets a gradient color only if its period began before now and
                // selectedDate is before its end. Its shade is index/size of the way from start to
                // end color: with 7 bars, index 3 sits at 3/7 ≈ 0.43. The ratio never reaches 1,
                // because index is always below size.
                val size = currentIntervalData.size
                currentIntervalData.forEachIndexed { index, statistic ->
                    val inRange =
                        statistic.from?.before(Date()) == true && (selectedDate?.before(statistic.till)
                            ?: false)
                    val color = when {
                        inRange -> interpolateColor(
                            requireContext(),
                            R.color.barStartColor,
                            R.color.barEndColor,
                            index.toFloat() / size
                        )
                        else -> ContextCompat.getColor(requireContext(), R.color.barPastFutureColor)
                    }
                    colors.add(color)
                }
                repeat(it) {
                    colors.add(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.barPastFutureColor
                        )
                    )
                }

            }
            this.colors = colors
            // Values and highlights are made invisible (transparent, size 0, alpha 0), yet
            // highlighting stays enabled so taps still select bars and trigger the marker.
            this.highLightColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)
            this.valueTextColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)
            this.valueTypeface = ResourcesCompat.getFont(requireContext(), R.font.light)
            this.valueTextSize = 0f
            this.isHighlightEnabled = true
            this.highLightAlpha = 0
            this.setDrawIcons(true)
        }
        return barDataSet
    }

    private fun setPresenterLoading(loading: Boolean) {
        presenter?.requestStatistics(loading)
    }

    private fun notifyPresenter() {
        // The third argument is true when the selected date is not strictly inside the loaded
        // start–end range.
        presenter?.showComparison(
            previousIntervalData,
            currentIntervalData,
            !isWithinRange(selectedDate),
            chartType
        )
    }

    /**
     * Strictly between the bounds: a date equal to startDate or endDate counts as outside, as does
     * a null date or an unloaded bound.
     */
    private fun isWithinRange(inputDate: Date?): Boolean {
        if (inputDate == null || startDate == null || !startDate!!.before(inputDate) || endDate == null || !endDate!!.after(
                inputDate
            )
        ) {
            return false
        }
        return true
    }

    /**
     * Draws both charts the same way. secondBarChart is the percentage chart: its entries are
     * scaled to 0–100, its left axis is fixed to 0–100, and it gets no marker or selection
     * listener.
     */
    private fun drawChart(chart: BarChart, labels: ArrayList<String>) {
        updateButtons()
        // Old data is cleared first so bars and colors from a previous interval do not linger.
        resetChart(chart)
        val isDummy = chart == binding?.secondBarChart
        if (isDummy) {
            configureAxis(chart)
        }
        val barDataSet = run {
            return@run BarDataSet(buildBarEntries(isDummy), "").run {
                return@run applyBarColors(this)
            }
        }
        binding?.apply {
            if (barDataSet != null) {
                chart.let {
                    it.apply {
                        BarData().apply {
                            setValueTextColor(0)
                            addDataSet(barDataSet)
                            setDrawValues(true)
                            setValueFormatter(BarValueFormatter)
                            // Data is cleared and set again, then both the data and the chart are
                            // notified, so the chart recomputes its bounds for the new entry set.
                            chart.data = null
                            chart.data = this
                            (chart.data as BarData).notifyDataChanged()
                            chart.notifyDataSetChanged()
                        }
                        setViewPortOffsets(0f, 3f, 0f, 2f)
                        axisRight.isEnabled = false
                        axisLeft.apply {
                            setDrawLabels(false)
                            setDrawGridLines(false)
                            setDrawAxisLine(false)
                            // A zero minimum keeps bars anchored at the baseline rather than at
                            // the smallest value.
                            axisMinimum = 0f
                        }
                    }
                    configureXAxis(it, labels)
                }
            }
            configureChart(chart, isDummy)
            chart.invalidate()
        }
    }

    /**
     * Concatenates pre, current and post statistics and uses list position as the x value. The
     * percentage chart scales each value to the maximum. With values 50, 200 and 1 the max is 200,
     * giving 25, 100 and 0.5; after the minimum rule these become 25, 100 and 2.5. The raw chart
     * keeps 50, 200 and 1.
     */
    private fun buildBarEntries(addAlwaysMinimum: Boolean): ArrayList<BarEntry> {
        val entries = ArrayList<BarEntry>()
        val data = ArrayList<Statistic>()
        data.addAll(preBars)
        data.addAll(currentIntervalData)
        data.addAll(postBars)
        val colorValues = mapStatisticValues(data, chartType)
        // Falls back to 100 only when the list is empty, in which case no entries are built
        // anyway.
        val maxValue = colorValues.maxOrNull()?.toFloat() ?: 100f
        colorValues.forEachIndexed { i: Int, v: Int ->
            var barValue = v.toFloat()
            val percentage = (barValue / maxValue) * 100f
            // the dummy chart shows percentages, those under the minimum raised by it; the real chart keeps the raw values
            if (addAlwaysMinimum) {
                barValue = if (MINIMUM_BAR_PERCENTAGE > percentage) {
                    MINIMUM_BAR_PERCENTAGE + percentage
                } else {
                    percentage
                }
            }
            entries.add(BarEntry(i.toFloat(), barValue))
        }
        return entries
    }

    /**
     * A null or CALORIES type both read calories. Every value is an Int, so bars have whole-number
     * heights.
     */
    private fun mapStatisticValues(list: List<Statistic>, type: ChartType?): ArrayList<Int> {
        val result = arrayListOf<Int>()
        list.forEach {
            when (type) {
                ChartType.SPEED -> result.add(it.averageSpeed)
                ChartType.DISTANCE -> result.add(it.distance)
                ChartType.CO2 -> result.add(it.co2)
                else -> result.add(it.calories)
            }
        }
        return result
    }

    /**
     * Returns one string per bar position, with blanks where no label is shown. A null interval
     * yields an empty list. DAY gives hours 0, 3, …, 24 (9 labels), each followed by two blanks
     * and padded on both ends by extraBars blanks. WEEK numbers every fifth current bar. YEAR
     * gives 12 month initials with no gaps.
     */
    private fun buildAxisLabels(): ArrayList<String> {
        val list = arrayListOf<String>()
        val chartInterval = interval ?: return list
        var tempList: ArrayList<String>? = null
        var zeroSize = 2
        when (chartInterval) {
            ChartInterval.DAY -> {
                tempList = arrayListOf()
                for (i in 0..24) {
                    if (i == 0 || (i % 3 == 0)) {
                        tempList.add("$i")
                    }
                }
            }
            ChartInterval.WEEK -> {
                repeat(chartInterval.extraBars) {
                    list.add("")
                }
                // WEEK fills list directly and leaves tempList null, so the shared padding step
                // below is skipped.
                for (i in 1..currentIntervalData.size step 1) {
                    if (i % 5 == 0) {
                        list.add("$i")
                    } else {
                        list.add("")
                    }
                }
                repeat(chartInterval.extraBars) {
                    list.add("")
                }
                zeroSize = 0
            }
            ChartInterval.MONTH -> {
                zeroSize = 0
                // MONTH lists days from start until the day of month equals the end's, then the
                // end day, with one blank at each end instead of extraBars. A start on the 1st and
                // an end on the 30th give 32 entries.
                var dateTime = DateTime(startDate)
                val end = DateTime(endDate)
                list.add("")
                while (dateTime.dayOfMonth != end.dayOfMonth) {
                    list.add("${dateTime.dayOfMonth}")
                    dateTime = dateTime.plusDays(1)
                }
                list.add("${end.dayOfMonth}")
                list.add("")
            }
            ChartInterval.YEAR -> {
                tempList =
                    arrayListOf()
                // Month names come from the default locale, so the initials are localized. Two
                // months may share an initial.
                val dtf = DateTimeFormat.forPattern("MMMM")
                val dt = DateTime()
                for (i in 1..12) {
                    tempList.add(dt.withMonthOfYear(i).toString(dtf).substring(0, 1))
                }
                zeroSize = 0
            }
        }
        tempList?.apply {
            val labels = ArrayList(this)
            repeat(chartInterval.extraBars) {
                list.add("")
            }
            labels.forEach {
                list.add(it)
                repeat(zeroSize) {
                    list.add("")
                }
            }
            repeat(chartInterval.extraBars) {
                list.add("")
            }
        }
        return list
    }

    /**
     * Linearly interpolates hue, saturation and value between the two resource colors. Ratios 0
     * and 1 return the endpoints exactly. For example, hues 0 and 120 at ratio 0.25 give 30. The
     * result is written into hsvb before conversion.
     */
    private fun interpolateColor(context: Context, colorFrom: Int, colorTo: Int, ratio: Float): Int {
        val fromColor = ContextCompat.getColor(context, colorFrom)
        val toColor = ContextCompat.getColor(context, colorTo)
        return if (ratio == 0f) {
            fromColor
        } else if (ratio == 1f) {
            toColor
        } else {
            val hsva = FloatArray(3)
            val hsvb = FloatArray(3)
            Color.colorToHSV(fromColor, hsva)
            Color.colorToHSV(toColor, hsvb)
            for (i in 0..2) {
                hsvb[i] = hsva[i] + (hsvb[i] - hsva[i]) * ratio
            }
            Color.HSVToColor(hsvb)
        }
    }

    private fun resetChart(chart: BarChart) {
        chart.clear()
        chart.clearValues()
        chart.invalidate()
    }

    /**
     * Sets touch, zoom, legend and description options for both charts. Only the raw chart gets a
     * marker and a selection listener.
     */
    private fun configureChart(
        chart: BarChart,
        isDummy: Boolean
    ) {

        chart.setDrawValueAboveBar(false)
        chart.setDrawBarShadow(false)
        chart.legend.isEnabled = false

        chart.setTouchEnabled(true)

        chart.isHighlightPerTapEnabled = true

        chart.setPinchZoom(false)
        chart.isDoubleTapToZoomEnabled = false

        chart.description.isEnabled = false

        if (!isDummy) {
            // The marker receives the same pre/current/post list, in the same order as the bar
            // entries.
            val searchData = ArrayList<Statistic>().apply {
                addAll(preBars)
                addAll(currentIntervalData)
                addAll(postBars)
            }
            val mv = StatisticMarkerView(
                chart.context,
                R.layout.layout_statistic_marker_view,
                chartType,
                searchData,
                interval
            )
            chart.marker = mv
            chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    e?.let {
                        val bounds = RectF()
                        chart.getBarBounds(it as BarEntry, bounds)
                        val position = chart.getPosition(it, YAxis.AxisDependency.LEFT)
                        // getPosition returns a pooled MPPointF from the charting library, which
                        // is handed back with recycleInstance.
                        MPPointF.recycleInstance(position)
                    }
                }

                override fun onNothingSelected() {

                }
            })
        }
    }

    /**
     * Fixing the axis to 0–100 makes a 100% bar fill the full height on the percentage chart.
     */
    private fun configureAxis(chart: BarChart) {
        chart.axisLeft.apply {
            axisMinimum = 0f
            axisMaximum = 100f
        }
    }

    private fun configureXAxis(
        chart: BarChart,
        labels: ArrayList<String>?
    ) {
        val xAxis = chart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        // The label count is reset before being set to the number of labels, so each bar position
        // can get its own label.
        xAxis.setLabelCount(0)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor =
            ContextCompat.getColor(chart.context, R.color.barChartXAxisValueColor)
        // The old formatter is cleared first. When labels is null, the axis is left without a
        // custom formatter.
        xAxis.valueFormatter = null
        xAxis.xOffset = 0f
        xAxis.typeface = ResourcesCompat.getFont(chart.context, R.font.regular)
        xAxis.textSize = 12f
        labels?.let {
            xAxis.setLabelCount(it.size)
        }
        labels?.let {
            xAxis.valueFormatter = null
            xAxis.valueFormatter = (LabelListFormatter(
                xAxis,
                chart,
                labels
            )
                    )
        }
    }

    /**
     * Matches the argument against localized resource strings. Null or any other text yields
     * CALORIES.
     */
    private fun setChartType(chartType: String?): ChartType {
        val mChartType = when (chartType) {
            getString(R.string.speed_health_dashboard) -> ChartType.SPEED
            getString(R.string.distance_health_dashboard) -> ChartType.DISTANCE
            getString(R.string.co2_saved_health_dashboard) -> ChartType.CO2
            else -> ChartType.CALORIES
        }
        return mChartType
    }

    /**
     * Builds the header text for the loaded period and writes it through setChartLabel. DAY shows
     * the start date as a long date in the default locale, and YEAR shows only the start year.
     */
    private fun updateDateLabel(chartInterval: ChartInterval, startDate: Date, endDate: Date) {
        val binding = binding ?: return
        val dateLabel = when (chartInterval) {
            ChartInterval.DAY -> SimpleDateFormat.getDateInstance(
                DateFormat.LONG,
                Locale.getDefault()
            ).format(startDate)
            ChartInterval.WEEK -> {
                // These flags choose the start part of a WEEK label. In the same month, only the
                // start's day number is shown, such as "3 - " followed by the end date. Otherwise
                // the start uses the other_year pattern when the years match, and the start_date
                // pattern when they differ.
                val sameMonth =
                    DateTime(startDate).monthOfYear() == DateTime(endDate).monthOfYear()
                val sameYear = DateTime(startDate).year == DateTime(endDate).year
                val firstDate =
                    AppUtils.formatDate(
                        requireContext(),
                        R.string.date_pattern_stat_details_week_start_date,
                        startDate
                    )
                val lastDate =
                    AppUtils.formatDate(
                        requireContext(),
                        R.string.date_pattern_stat_details_week_end_date,
                        endDate
                    )
                val firstDateOtherYear =
                    AppUtils.formatDate(
                        requireContext(),
                        R.string.date_pattern_stat_details_week_start_date_other_year,
                        startDate
                    )
                StringBuilder().apply {
                    when {
                        sameMonth -> append(DateTime(startDate).dayOfMonth)
                        sameYear -> append(firstDateOtherYear)
                        else -> append(firstDate)
                    }
                    append(" - ").append(lastDate)
                }.toString()
            }
            ChartInterval.MONTH -> {
                // Always starts at 1 and ends at the month's length. For a February in a non-leap
                // year this gives "1 - 28" plus the formatted month.
                val maxDay = DateTime(startDate).dayOfMonth().maximumValue
                "1 - $maxDay ${AppUtils.formatDate(requireContext(), R.string.date_pattern_stat_details_month, startDate)}"
            }
            ChartInterval.YEAR -> "${DateTime(
                startDate
            ).year}"
        }
        binding.setChartLabel(dateLabel)
    }

    /**
     * Loading shows when selectedDate is outside the loaded range and no refresh is running. Empty
     * shows when today is outside it. Before any data arrives, startDate is null, so both are true
     * unless refreshing.
     */
    private fun updateButtons() {
        binding?.apply {
            setLoading(!isWithinRange(selectedDate) && !visible)
            setEmpty(!isWithinRange(Date()) && !visible)
        }
    }

    /**
     * Sets the subtitle, footer and empty-state texts for the type. It also resets averageLabelRes
     * to the month variant, which stays until a radio button changes it.
     */
    private fun setPresenterLoadingLabels(type: ChartType) {
        val textRes: Int
        val average: Int
        val description: Int
        when (type) {
            ChartType.SPEED -> {
                textRes = R.string.health_details_label_speed_top
                average = R.string.health_details_label_speed_average
                description = R.string.information_speed
                averageLabelRes = R.string.health_details_month_speed_average
                topLabelRes = R.string.health_details_all_speed_most
            }
            ChartType.DISTANCE -> {
                textRes = R.string.health_details_label_distance_top
                average = R.string.health_details_label_distance_average
                description = R.string.information_distance
                averageLabelRes = R.string.health_details_month_distance_average
                topLabelRes = R.string.health_details_all_distance_most
            }
            ChartType.CO2 -> {
                textRes = R.string.health_details_label_co2_top
                average = R.string.health_details_label_co2_average
                description = R.string.information_co2
                averageLabelRes = R.string.health_details_month_co2_average
                topLabelRes = R.string.health_details_all_co2_most
            }
            ChartType.CALORIES -> {
                textRes = R.string.total_calories
                average = R.string.average_calories
                description = R.string.information_calories
                averageLabelRes = R.string.health_details_month_calories_average
                topLabelRes = R.string.health_details_all_calories_most
            }
        }
        binding?.apply {
            setSubtitle(getString(textRes))
            setFooter(getString(average))
            setEmptyText(getString(description))
        }
    }

    /**
     * Zero becomes "0" and other values use Float.toString, so 12f becomes "12.0". These values
     * are drawn transparent at size 0.
     */
    private object BarValueFormatter : IValueFormatter {
        override fun getFormattedValue(
            value: Float,
            entry: Entry?,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler?
        ): String {
            return when (value) {
                0f -> "${"0"}"
                else -> "$value"
            }
        }
    }

    /**
     * xAxis and chart are accepted but not stored. Only the label list is used.
     */
    private class LabelListFormatter(
        xAxis: XAxis?,
        chart: BarChart?,
        private val labels: ArrayList<String>
    ) : IAxisValueFormatter {

        /**
         * The axis value is truncated to an index, so 3.7 reads labels[3]. Negative values and
         * indices past the end give an empty string.
         */
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            val position = value.toInt()
            return if (value >= 0 && labels.size > position) {
                labels[position]
            } else {
                ""
            }
        }
    }


}
