/*
 * Shows a list of weeks, newest first, from the start date's week through the last completed week,
 * and lets the user pick one. onViewCreated reads the dates set by newInstance, clears
 * DashboardActivity.pendingDate, builds the weeks and the adapter, then wires the RecyclerView and
 * scrolls to the selected week. Picking a week stores its date in pendingDate, passes it to a
 * StatisticWeekReportFragment if one is present, and pops the picker. Back press and the level
 * action also pop it.
 */
package com.privalio.health.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.privalio.activity.DashboardActivity
import com.privalio.axa.R
import com.privalio.base.BackPressHandler
import com.privalio.base.BaseFragment
import com.privalio.binding.WeekPickerBinding
import com.privalio.statistics.adapter.WeekPickerAdapter
import com.privalio.statistics.listener.ReportMarker
import com.privalio.statistics.listener.WeekSelectedListener
import com.privalio.statistics.model.WeekPickerModel
import com.privalio.level.LevelUtil
import com.privalio.util.AppUtils
import java.util.Date
import org.joda.time.DateTime

class WeekPickerFragment : BaseFragment<Any>(), ReportMarker, WeekSelectedListener, BackPressHandler {
    private var startDate: Date = Date()
    private var selectedDate: Date = Date()
    private var weeks = arrayListOf<WeekPickerModel>()
    private var adapter: WeekPickerAdapter? = null
    private var startLabel: String? = null
    private var endLabel: String? = null
    private var selectedWeekLabel: String? = null
    private var binding: WeekPickerBinding? = null

    companion object {
        private const val START_DATE_KEY = "start_date"
        private const val SELECTED_DATE_KEY = "selected_date"

        /**
         * Both dates are epoch milliseconds, which onViewCreated turns back into Dates.
         */
        fun newInstance(startDate: Long, selectedDate: Long): WeekPickerFragment {
            val bundle = Bundle()
            bundle.putLong(START_DATE_KEY, startDate)
            bundle.putLong(SELECTED_DATE_KEY, selectedDate)
            val fragment = WeekPickerFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Sets startLabel and endLabel for the week beginning at time; the end is six days later, so a
     * Monday start gives a Sunday end.
     */
    private fun updateLabels(time: DateTime) {
        startLabel = AppUtils.formatDate(
            requireContext(),
            R.string.date_pattern_weekly_report,
            time.toDate()
        )
        endLabel = AppUtils.formatDate(
            requireContext(),
            R.string.date_pattern_weekly_report,
            time.plusDays(6).toDate()
        )
    }

    private fun scrollToSelectedWeek() {
        binding?.weeks?.let { recyclerView ->
            val selectedWeek =
                weeks.find { DateTime(it.date).weekOfWeekyear().get() == DateTime(selectedDate).weekOfWeekyear().get() && DateTime(it.date).weekyear() == DateTime(selectedDate).weekyear()}
            // With no match, the newest week (first, as the list is reversed) is used.
            val scrollPosition = if (selectedWeek != null) weeks.indexOf(selectedWeek) else 0

            recyclerView.scrollToPosition(scrollPosition)
        }
    }

    private fun buildWeeks() {
        // One entry per week, from the start date up to the last full week
        var currentTime = DateTime(startDate).withDayOfWeek(1).withTime(0, 0, 0, 0)
        // Example: on a Wednesday, nowDate is this week's Monday at 23:59:59 and lastFullWeek is
        // last Monday at 23:59:59. With a start date on a Thursday three weeks back, the Mondays
        // at midnight from that week through last Monday pass the test, which gives three entries
        // and leaves out the current week.
        val nowDate = DateTime.now().withDayOfWeek(1).withTime(23, 59, 59, 0)
        val lastFullWeek = DateTime(nowDate).minusWeeks(1)
        while (currentTime.isBefore(lastFullWeek)) {
            updateLabels(currentTime)

            startLabel?.let { start ->
                endLabel?.let { end ->
                    weeks.add(
                        WeekPickerModel(
                            currentTime.weekOfWeekyear,
                            start,
                            end,
                            currentTime.toDate()
                        )
                    )
                    currentTime = DateTime(currentTime).plusWeeks(1)
                }
            }
        }

        // Uses exact Date equality, so only a selectedDate equal to a generated Monday at midnight
        // is found. lastWeek is taken before the reversal, so it is the newest week and serves as
        // the label fallback.
        val selectedWeek = weeks.find { it.date == selectedDate }
        val lastWeek = weeks.lastOrNull()

        // Newest week first
        weeks = if (weeks.isEmpty()) arrayListOf() else weeks.reversed().toMutableList() as ArrayList<WeekPickerModel>

        selectedWeekLabel = "${selectedWeek?.startDate ?: lastWeek?.startDate} - ${selectedWeek?.endDate ?: lastWeek?.endDate}"
        adapter = WeekPickerAdapter(weeks, this, selectedWeekLabel)
    }

    override fun onWeekSelected(weekPickerModel: WeekPickerModel) {
        selectedWeekLabel = "${weekPickerModel.startDate} - ${weekPickerModel.endDate}"
        DashboardActivity.pendingDate = weekPickerModel.date.time
        // Only the first StatisticWeekReportFragment found is told; with none, the date is kept
        // only in pendingDate.
        requireActivity().supportFragmentManager.fragments.find { it is StatisticWeekReportFragment }?.let {
            (it as StatisticWeekReportFragment).selectWeek(DateTime(weekPickerModel.date))
        }

        popBackStack()
    }
    /**
     * Returns true so the press counts as handled once the picker is popped.
     */
    override fun handleBackPress(): Boolean {
        popBackStack()
        return true
    }

    fun popBackStack() {
        // Closes this picker by calling the fragment manager's popBackStack on the activity, if still
        // attached.
        activity?.supportFragmentManager?.popBackStack()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WeekPickerBinding.inflate(inflater, container, false)
        binding?.root?.let {
            // The level action closes the picker, just as back press does.
            LevelUtil.setupLevel(it, requireActivity(), action = {
                popBackStack()
            })
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // This also runs when a selection pops the picker, after onWeekSelected has set
        // pendingDate.
        DashboardActivity.pendingDate = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, both dates keep the time of construction.
        arguments?.let {
            startDate = Date(it.getLong(START_DATE_KEY))
            selectedDate = Date(it.getLong(SELECTED_DATE_KEY))
        }

        DashboardActivity.pendingDate = null

        // Must run before the RecyclerView setup below, which reads the adapter it creates.
        buildWeeks()

        binding?.let {
            it.setViewModel(this)
            with(it.weeks) {
                layoutManager = LinearLayoutManager(context)
                adapter = this@WeekPickerFragment.adapter
            }
            // Runs after the adapter is set, so positions refer to the reversed list.
            scrollToSelectedWeek()
        }
    }
}
