/*
 * Starting WeeklyReportState: not loading, not loaded, every report and the error null.
 */
package com.privalio.state2;

public final class WeeklyReportStateFactory {

    public static final WeeklyReportState initialState() {
        return new WeeklyReportState(false, false, null, null, null, null, null);
    }
}
