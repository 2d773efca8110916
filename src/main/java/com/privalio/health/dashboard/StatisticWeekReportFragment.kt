/*
 * Shows one week's driving report and lets the user move to another week. The shown week lives in
 * weekStart, and every change goes through selectWeek, which updates the labels, turns on the
 * loading state and asks the presenter for that span. Results and errors come back through the
 * DrivingBehaviourCallback methods, which clear the loading state. The presenter is attached in
 * onViewCreated and detached in onDestroyView. Outside that window binding is null, so every
 * binding access is null-safe.
 */
package com.privalio.health.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.binding.FragmentStatisticWeekReportBinding
import com.privalio.ctkit.sdk.data.CTDrivingBehaviourReportModel
import com.privalio.level.LevelUtil
import com.privalio.registration.enums.ScheduleSlot
import com.privalio.statistics.listener.DrivingBehaviourCallback
import com.privalio.statistics.listener.ReportMarker
import com.privalio.statistics.presenter.DrivingBehaviourPresenter
import com.privalio.util.AppUtils
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Weekly driving report: the bike's week compared with all users (DrivingReportEpics, GET
 * v2/bike/{id}/ride/stats and v2/bike/ride/stats). The week card opens the WeekPickerFragment,
 * which hands the chosen week back through selectWeek.
 */
class StatisticWeekReportFragment : BaseFragment<Any>(), DrivingBehaviourCallback, ReportMarker {

    companion object {
        @JvmStatic
        fun newInstance() = StatisticWeekReportFragment()
    }

    /**
     * Non-null only between onCreateView and onDestroyView; a callback arriving outside that
     * window changes nothing on screen.
     */
    private var binding: FragmentStatisticWeekReportBinding? = null
    /**
     * Created with the fragment rather than the view, so the same presenter is attached again when
     * the view is recreated.
     */
    private val presenter = DrivingBehaviourPresenter()

    /** Monday 00:00 of the shown week; the current week at first. */
    private var weekStart: DateTime = DateTime.now().withDayOfWeek(1).withTimeAtStartOfDay()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStatisticWeekReportBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The features are bound once, as the presenter holds them when the view is created.
        binding?.setBikeFeatures(presenter.bikeFeatures)
        binding?.weekCard?.root?.setOnClickListener { openWeekPicker() }
        // Attached before the first selectWeek, so the initial request goes to an attached
        // presenter.
        presenter.attach(this)
        // Reuses the stored weekStart, so a recreated view shows the week last picked rather than
        // jumping back to the current one.
        selectWeek(weekStart)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
        binding = null
    }

    /** Shows the week that contains the date and requests its report. */
    fun selectWeek(date: DateTime) {
        // Normalises any date in the week; for example, a Thursday at 15:30 becomes that week's
        // Monday at 00:00, since Joda-Time's day 1 is Monday.
        weekStart = date.withDayOfWeek(1).withTimeAtStartOfDay()
        // The end is the last millisecond before the next Monday, so the span runs from Monday
        // 00:00 to Sunday 23:59:59.999 without touching the next week.
        val weekEnd = weekStart.plusWeeks(1).minusMillis(1)
        binding?.let { binding ->
            binding.setWeekLabel(getString(R.string.week_no, weekStart.weekOfWeekyear))
            // Both ends use the same pattern resource, and the range shows the inclusive Sunday,
            // not the following Monday.
            val from = AppUtils.formatDate(requireContext(), R.string.date_pattern_weekly_report, weekStart.toDate())
            val till = AppUtils.formatDate(requireContext(), R.string.date_pattern_weekly_report, weekEnd.toDate())
            binding.setDateRange("$from - $till")
            binding.setLoading(true)
        }
        // The request is sent even without a binding; only the labels depend on the view.
        presenter.requestReport(weekStart.toDate(), weekEnd.toDate())
    }

    private fun openWeekPicker() {
        // bike may be null, in which case the picker starts 52 weeks before the shown week.
        val bike = presenter.bike
        // Weeks are offered from the bike's first week (or the configured start) up to now.
        val firstWeek = bike?.let { AppUtils.getWeekStartDate(requireContext(), it).time }
            ?: weekStart.minusWeeks(52).millis
        // The picker receives the earliest selectable week and the current selection, both as
        // epoch milliseconds.
        LevelUtil.navigateToLevel(
            requireActivity(),
            WeekPickerFragment.newInstance(firstWeek, weekStart.millis),
            "com.privalio.WeekPickerFragment"
        )
    }

    override fun onReportsLoaded(
        actualReport: CTDrivingBehaviourReportModel,
        averageReport: CTDrivingBehaviourReportModel,
        mostEfficientBikeReport: CTDrivingBehaviourReportModel,
        leastEfficientBikeReport: CTDrivingBehaviourReportModel
    ) {
        // The presenter hands over the all-users report first and the bike's own second: the
        // binding shows the all-users counts from setDrivingReport, the bike's from
        // setWeekDrivingReport, and the bike's shift-advice tip from setPreviousDrivingReport.
        binding?.setLoading(false)
        binding?.setDrivingReport(actualReport)
        binding?.setWeekDrivingReport(averageReport)
        binding?.setPreviousDrivingReport(averageReport)
        // Each time-of-day row shows the all-users rides and the bike's, the Kilometres row both
        // distances (metres from the backend).
        binding?.apply {
            setColorB(rides(actualReport, ScheduleSlot.MORNING))
            setColorC(rides(averageReport, ScheduleSlot.MORNING))
            setColorE(rides(actualReport, ScheduleSlot.AFTERNOON))
            setColorF(rides(averageReport, ScheduleSlot.AFTERNOON))
            setColorA(rides(actualReport, ScheduleSlot.EVENING))
            setScore(rides(averageReport, ScheduleSlot.EVENING))
            setColorD(rides(actualReport, ScheduleSlot.NIGHT))
            setTrend(rides(averageReport, ScheduleSlot.NIGHT))
            // Metres are divided by 1000 and shown with one decimal, so 12345 becomes 12.3. The
            // format uses the default locale, so the separator may be a comma.
            setDistance("%.1f".format(actualReport.totalDistance / 1000.0))
            setDuration("%.1f".format(averageReport.totalDistance / 1000.0))
        }
    }

    /**
     * Sums numRides over every group of the slot: several MORNING entries are added together, and
     * a slot with no entry gives 0.
     */
    private fun rides(report: CTDrivingBehaviourReportModel, slot: ScheduleSlot): Int =
        report.groupedItem.filter { it.grouping == slot }.sumOf { it.numRides }

    override fun onError(throwable: Throwable) {
        // Errors are only logged; the loading state ends and the previous figures stay on screen.
        Timber.e(throwable)
        binding?.setLoading(false)
    }

    override fun onStart() {
        // Fragment.onStart and DrivingBehaviourCallback.onStart share this method; the presenter
        // does not call it.
        super.onStart()
    }
}
