/*
 * Turns a chosen chart interval into three statistics requests for the selected bike and a single
 * state update. handleAction runs before next, so the requests start before the reducer sees the
 * event, and the zipped result is dispatched later on the main thread. startOf and shift do the
 * calendar work with Calendar.getInstance, in the default time zone and locale.
 */
package com.privalio.middleware

import com.privalio.actions.SettingsLoadedEvent
import com.privalio.actions.StateChangeEvent
import com.privalio.bike.service.StatisticsService
import com.privalio.state2.ChartDataPackage
import com.privalio.state2.ChartInterval
import com.privalio.store.AppState
import com.privalio.store.AppStore
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import org.rekotlin.Action
import org.rekotlin.Middleware
import timber.log.Timber
import java.util.Calendar
import java.util.Date

/**
 * Chart data of the statistics detail screen: when a chart interval is chosen (SettingsLoadedEvent)
 * the statistics of the selected bike are loaded for the current interval and the ones before and
 * after it, and sent on as one StateChangeEvent. Every action is passed on.
 */
object ChartDataEffects {

    @JvmStatic
    val statisticsMiddleware: Middleware<AppState> = { dispatch, getState ->
        { next ->
            { action ->
                handleAction(action, dispatch, getState)
                next(action)
            }
        }
    }

    private fun handleAction(action: Action, dispatch: (Action) -> Unit, getState: () -> AppState?) {
        if (action !is SettingsLoadedEvent) return
        // Nothing is loaded without an interval or a selected bike.
        val interval = action.settings ?: return
        val bike = getState()?.bikeState?.selected ?: return
        // A single timestamp is taken so that the package's base date and all the ranges agree.
        val baseDate = Date()
        val start = startOf(interval, baseDate)
        // Example with MONTH: a day in the middle of a month gives a start at midnight on the
        // first of that month and an end at midnight on the first of the next month.
        val end = shift(interval, start, 1)
        val service = StatisticsService()
        val type = interval.forCTKit
        // The neighbouring ranges span as many intervals as the chart shows extra bars.
        val previous = service.fetchStatistics(bike.id, type, shift(interval, start, -interval.extraBars), start)
        val current = service.fetchStatistics(bike.id, type, start, end)
        // Example with DAY and extraBars 3: the previous range covers the three days before start,
        // and the following range covers the three days from end.
        val following = service.fetchStatistics(bike.id, type, end, shift(interval, end, interval.extraBars))
        // zip waits for one result from each request. If any of them fails, the error is only
        // logged and no StateChangeEvent goes out.
        AppStore.disposables.add(
            Observable.zip(previous, current, following, Function3 { p: List<com.privalio.ctkit.sdk.data.Statistic>,
                                                                      c: List<com.privalio.ctkit.sdk.data.Statistic>,
                                                                      n: List<com.privalio.ctkit.sdk.data.Statistic> ->
                ChartDataPackage(baseDate, start, end, p, c, n)
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dispatch(StateChangeEvent(it)) }, { Timber.e(it) })
        )
    }

    /** Start of the interval unit (day, week, month or year) that holds the date. */
    private fun startOf(interval: ChartInterval, date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // The time fields are cleared first, so DAY yields midnight of the same day.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        when (interval) {
            // The first day of the week follows the locale of Calendar.getInstance, so it can be
            // Sunday or Monday.
            ChartInterval.WEEK -> calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
            ChartInterval.MONTH -> calendar.set(Calendar.DAY_OF_MONTH, 1)
            ChartInterval.YEAR -> calendar.set(Calendar.DAY_OF_YEAR, 1)
            ChartInterval.DAY -> Unit
        }
        return calendar.time
    }

    /** The date one interval later (forward) or earlier; the chart's initial end date uses it. */
    @JvmStatic
    fun shiftByInterval(date: Date, interval: ChartInterval, forward: Boolean): Date =
        shift(interval, date, if (forward) 1 else -1)

    private fun shift(interval: ChartInterval, date: Date, amount: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.add carries over into larger fields, and negative amounts move back; one month
        // forward from the first of a year's last month lands in the next year.
        calendar.add(interval.forCalendar, amount)
        return calendar.time
    }
}
