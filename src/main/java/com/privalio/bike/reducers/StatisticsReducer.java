/*
 * Reduces chart actions into the chart detail state, starting from the factory state when none is
 * given. A reset or flag action starts loading and clears every field. A settings action starts
 * loading and records the new interval. A state-change action stores the base and range dates and
 * the three interval data lists, and cuts the extra side bars from the neighbouring intervals.
 * Because those bars use the interval already stored, the interval has to be set by an earlier
 * settings action before a state change arrives.
 */
package com.privalio.bike.reducers;

import com.privalio.actions.FlagAction;
import com.privalio.actions.ResetEvent;
import com.privalio.actions.SettingsLoadedEvent;
import com.privalio.actions.StateChangeEvent;
import com.privalio.state2.ChartDetailState;
import com.privalio.state2.ChartDetailStateFactory;
import com.privalio.state2.ChartInterval;
import com.privalio.ctkit.sdk.data.Statistic;

import java.util.Date;
import java.util.List;
import kotlin.collections.CollectionsKt;
import org.rekotlin.Action;

public final class StatisticsReducer {

    public static final ChartDetailState reduce(Action action, ChartDetailState state) {
        ChartDetailState result = state != null ? state : ChartDetailStateFactory.create();
        boolean isLoading2;
        boolean isLoaded2;
        ChartInterval interval2;
        Date baseDate2;
        Date startDate2;
        Date endDate2;
        List<Statistic> currentIntervalData2;
        List<Statistic> previousIntervalData2;
        List<Statistic> nextIntervalData2;
        List<Statistic> preBars2;
        List<Statistic> postBars2;
        // mask bits mark the fields that keep their default values
        int mask;

        // Both actions are handled the same way and clear every field while loading.
        if ((action instanceof ResetEvent) || (action instanceof FlagAction)) {
            isLoading2 = true;
            isLoaded2 = false;
            interval2 = null;
            baseDate2 = null;
            startDate2 = null;
            endDate2 = null;
            currentIntervalData2 = null;
            previousIntervalData2 = null;
            nextIntervalData2 = null;
            preBars2 = null;
            postBars2 = null;
            mask = 8188;
        } else if (action instanceof SettingsLoadedEvent) {
            isLoading2 = true;
            isLoaded2 = false;
            // Only the interval is taken from the action; the dates and data are cleared until new
            // data arrives.
            interval2 = ((SettingsLoadedEvent) action).getSettings();
            baseDate2 = null;
            startDate2 = null;
            endDate2 = null;
            currentIntervalData2 = null;
            previousIntervalData2 = null;
            nextIntervalData2 = null;
            preBars2 = null;
            postBars2 = null;
            mask = 8184;
        } else if (action instanceof StateChangeEvent) {
            // The pre-bars are the last extraBars items of the previous interval, e.g. with
            // extraBars 2 and 7 previous items they are items 6 and 7. The interval is read from
            // the current state, so it must already be set.
            preBars2 = CollectionsKt.takeLast(((StateChangeEvent) action).getState().getPrevious(),
                    result.getInterval().getExtraBars());
            // The post-bars are the first extraBars items of the next interval, or fewer if that
            // list is shorter.
            postBars2 = CollectionsKt.take(((StateChangeEvent) action).getState().getNext(),
                    result.getInterval().getExtraBars());
            isLoading2 = false;
            isLoaded2 = true;
            // No new interval is passed here, so the one used above stays in the state.
            interval2 = null;
            baseDate2 = ((StateChangeEvent) action).getState().getBaseDate();
            startDate2 = ((StateChangeEvent) action).getState().getStartDate();
            endDate2 = ((StateChangeEvent) action).getState().getEndDate();
            currentIntervalData2 = ((StateChangeEvent) action).getState().getCurrent();
            previousIntervalData2 = ((StateChangeEvent) action).getState().getPrevious();
            nextIntervalData2 = ((StateChangeEvent) action).getState().getNext();
            mask = 12;
        } else {
            // Other actions return the current state as is.
            return result;
        }
        // All three branches build the new state here, passing what each one set and its own mask.
        result = ChartDetailState.copyWithDefaults(result, isLoading2, isLoaded2, interval2, null, baseDate2, startDate2,
                endDate2, currentIntervalData2, previousIntervalData2, nextIntervalData2, preBars2, postBars2, null,
                mask, null);
        return result;
    }
}
