/*
 * Builds the starting ChartDetailState: both flags false, the MONTH interval, no chart type, no
 * error, and an empty list for each of the five data lists.
 */
package com.privalio.state2;

import com.privalio.ctkit.sdk.data.Statistic;
import com.privalio.middleware.ChartDataEffects;

import java.util.Date;
import java.util.List;

public final class ChartDetailStateFactory {
    public static final ChartDetailState create() {
        final boolean loading = false;
        final boolean loaded = false;
        final ChartInterval month = ChartInterval.MONTH;
        final ChartType chartType = null;
        // baseDate and startDate are two separate Date objects taken at nearly the same moment, so
        // they can differ by a few milliseconds and do not share one mutable instance.
        final Date baseDate = new Date();
        final Date startDate = new Date();
        // dateEnd is now shifted by one MONTH interval through ChartDataEffects; the true
        // flag is passed as shown.
        final Date dateEnd = ChartDataEffects.shiftByInterval(new Date(), ChartInterval.MONTH, true);
        // Kotlin emptyList values are read-only, so a reducer has to replace these lists through
        // copy rather than add to them.
        final List<Statistic> currentIntervalData = kotlin.collections.CollectionsKt.emptyList();
        final List<Statistic> previousIntervalData = kotlin.collections.CollectionsKt.emptyList();
        final List<Statistic> nextIntervalData = kotlin.collections.CollectionsKt.emptyList();
        final List<Statistic> preBars = kotlin.collections.CollectionsKt.emptyList();
        final List<Statistic> postBars = kotlin.collections.CollectionsKt.emptyList();
        final Throwable error = null;
        return new ChartDetailState(loading, loaded, month, chartType, baseDate, startDate, dateEnd, currentIntervalData, previousIntervalData, nextIntervalData, preBars, postBars, error);
    }
}
