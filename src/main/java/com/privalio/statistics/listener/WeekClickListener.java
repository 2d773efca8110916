/*
 * Receives a click on one week picker item.
 */
package com.privalio.statistics.listener;

public interface WeekClickListener {
    void onClick();
}
