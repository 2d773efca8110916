/*
 * Receives a click on one dashboard chart item.
 */
package com.privalio.statistics.listener;

public interface ChartClickListener {
    void onChartClick();
}
