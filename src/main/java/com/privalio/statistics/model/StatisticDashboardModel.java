/*
 * Immutable value holding a dashboard row's title, integer statistics and chart type; equality,
 * hash and text are built from all three fields, and each field may be null.
 */
package com.privalio.statistics.model;

import com.privalio.state2.ChartType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StatisticDashboardModel {

   private final String mTitle;

    private final List<Integer> mStatistics;

    private final ChartType mChartType;

    public StatisticDashboardModel(String mTitle, List<Integer> mStatistics, ChartType mChartType) {
        this.mTitle = mTitle;
        this.mStatistics = mStatistics;
        this.mChartType = mChartType;
    }

    public final ChartType getChartType() {
        return this.mChartType;
    }

    public final List<Integer> getStatistics() {
        return this.mStatistics;
    }

    public final String getTitle() {
        return this.mTitle;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the lists are
     * compared element by element.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StatisticDashboardModel) {
                StatisticDashboardModel statistic = (StatisticDashboardModel) obj;
                if (Intrinsics.areEqual(this.mTitle, statistic.mTitle) && Intrinsics.areEqual(this.mStatistics, statistic.mStatistics) && Intrinsics.areEqual(this.mChartType, statistic.mChartType)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Combines the fields with a multiplier of 31, counting null as 0; with all three fields
        // null the hash is 0.
        int result = this.mTitle != null ? this.mTitle.hashCode() : 0;
        result *= 31;
        List<Integer> statistics = this.mStatistics;
        result = (result + (statistics != null ? statistics.hashCode() : 0)) * 31;
        ChartType chartType = this.mChartType;
        return result + (chartType != null ? chartType.hashCode() : 0);
    }

    public String toString() {
        return "StatisticDashboardModel(mTitle=" + this.mTitle + ", mStatistics=" + this.mStatistics + ", mChartType=" + this.mChartType + ")";
    }
}
