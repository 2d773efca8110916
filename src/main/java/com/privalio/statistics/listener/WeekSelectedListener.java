/*
 * Receives the week the user picked in the week picker.
 */
package com.privalio.statistics.listener;

import com.privalio.statistics.model.WeekPickerModel;

public interface WeekSelectedListener {
    void onWeekSelected(WeekPickerModel week);
}
