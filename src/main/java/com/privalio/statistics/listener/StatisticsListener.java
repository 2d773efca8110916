/*
 * Receives requests to open a statistic by name or to open a report.
 */
package com.privalio.statistics.listener;

public interface StatisticsListener {
    void onStatisticOpened(String type);
    void onReportRequested();
}
