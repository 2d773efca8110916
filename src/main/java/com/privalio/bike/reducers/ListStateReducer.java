/*
 * Maps statistics actions onto the bike statistics slice: a position event starts loading with an
 * empty list, a failure stores its error, a start event resets the slice, a loaded event stores
 * the statistics, and other actions return it unchanged.
 */
package com.privalio.bike.reducers;

import com.privalio.actions.DeleteFailureEvent;
import com.privalio.actions.PositionEvent;
import com.privalio.actions.StartEvent;
import com.privalio.actions.StatisticsLoadedEvent;
import com.privalio.state2.BikeStatisticsState;
import com.privalio.state2.BikeStatisticsStateFactory;

import java.util.ArrayList;
import org.rekotlin.Action;

public final class ListStateReducer {
    public static final BikeStatisticsState reduce(Action action, BikeStatisticsState state) {
        BikeStatisticsState result = state == null ? BikeStatisticsStateFactory.create() : state;
        if (action instanceof PositionEvent) {
            // An empty list rather than null, so readers can iterate without a null check while
            // loading.
            return result.copy(true, false, new ArrayList<>(), null);
        }
        if (action instanceof DeleteFailureEvent) {
            // On failure the list is emptied too, so stale statistics are not shown with the
            // error.
            return result.copy(false, false, new ArrayList<>(), ((DeleteFailureEvent) action).getError());
        }
        if (action instanceof StartEvent) {
            return BikeStatisticsStateFactory.create();
        }
        if (action instanceof StatisticsLoadedEvent) {
            return result.copy(false, true, ((StatisticsLoadedEvent) action).getStatistics(), null);
        }
        return result;
    }
}
