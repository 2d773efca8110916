/*
 * Maps each action onto a WeeklyReportState, starting from the factory's initial state when none
 * is given. A date-range event sets the first flag and clears all five remaining values. A reports
 * event stores the four reports it carries with the second flag set. A dismiss event discards the
 * state for a fresh initial one.
 */
package com.privalio.bike.reducers;

import com.privalio.actions.DateRangeEvent;
import com.privalio.actions.NoOpEvent;
import com.privalio.actions.DrivingReportsEvent;
import com.privalio.actions.DismissEvent;
import com.privalio.state2.WeeklyReportState;
import com.privalio.state2.WeeklyReportStateFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.rekotlin.Action;

@SuppressWarnings("ConstantConditions")
public final class DrivingReportReducer {
    @NotNull
    public static final WeeklyReportState reduce(@NotNull Action action, @Nullable WeeklyReportState state) {
        WeeklyReportState current_state = state == null
                ? WeeklyReportStateFactory.initialState()
                : state;

        if (action instanceof DateRangeEvent) {
            return current_state.copy(true, false, null, null, null, null, null);
        } else if (action instanceof DrivingReportsEvent) {
            //copy current state
            return current_state.copy(false, true, ((DrivingReportsEvent) action).getAverageReport(), ((DrivingReportsEvent) action).getUserReport(), ((DrivingReportsEvent) action).getFleetReport(), ((DrivingReportsEvent) action).getPeerReport(), null);
        } else if (action instanceof NoOpEvent) {
            // A no-op event still sets the first flag and clears the final value, passing four
            // current values back in.
            return current_state.copy(true, false, current_state.getAverageReport(), current_state.getUserReport(), current_state.getAverageDailyReport(), current_state.getUserDailyReport(), null);
        } else if (action instanceof DismissEvent) {
            // Returns a new initial state rather than a copy of the current one.
            return WeeklyReportStateFactory.initialState();
        } else {
            return current_state;
        }
    }
}
