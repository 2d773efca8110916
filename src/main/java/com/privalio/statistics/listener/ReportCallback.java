/*
 * Callback for a statistics report screen. It receives date changes, a batch of four statistic
 * series with their chart interval and from and to dates, loading changes, reset and refresh
 * requests, and range changes or selections given as a value, a change and a selected flag.
 */
package com.privalio.statistics.listener;

import com.privalio.state2.ChartInterval;
import com.privalio.ctkit.sdk.data.Statistic;

import java.util.Date;
import java.util.List;

public interface ReportCallback {
    void onDateChanged(Date date);
    void onAllStatisticsLoaded(List<Statistic> actualStatistics,
                               List<Statistic> speedStatistics,
                               List<Statistic> averageStatistics,
                               List<Statistic> altitudeStatistics,
                               ChartInterval interval,
                               Date from,
                               Date to);
    void onLoadingChanged(boolean loading);
    void onReset();
    void onRefresh();
    void onRangeChanged(double value, double valueChange, boolean selected);
    void onRangeSelected(double value, double valueChange, boolean selected);
}
