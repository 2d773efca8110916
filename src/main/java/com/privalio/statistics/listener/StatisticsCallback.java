/*
 * Receives a loaded list of statistics, or the error that stopped the load.
 */
package com.privalio.statistics.listener;

import com.privalio.ctkit.sdk.data.Statistic;

import java.util.List;

public interface StatisticsCallback {
    void onStatisticsLoaded(List<Statistic> statistics);
    void onError(Throwable throwable);
}
