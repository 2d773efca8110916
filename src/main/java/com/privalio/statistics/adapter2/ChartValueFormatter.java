/*
 * Formats bar values as text: exactly zero becomes "0", and any other value uses String.valueOf,
 * so 12f gives "12.0" and 0.5f gives "0.5".
 */
package com.privalio.statistics.adapter2;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

final class ChartValueFormatter implements IValueFormatter {
        public static final ChartValueFormatter INSTANCE = new ChartValueFormatter();

        @Override
        public final String getFormattedValue(float value, Entry entry, int index, ViewPortHandler viewPortHandler) {
            // -0f also equals 0f here, so it prints "0" as well.
            if (value == 0.0f) {
                return "0";
            }
            return "" + String.valueOf(value);
        }
}
