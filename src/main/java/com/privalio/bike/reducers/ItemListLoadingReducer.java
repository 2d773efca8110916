/*
 * Updates a RouteWithFilterState from three action types, starting from the factory state when
 * none is given. A period action sets the first flag and empties the list. A location-history
 * event stores its locations with the second flag set. An unknown failure clears both flags and
 * the list while keeping the action's error.
 */
package com.privalio.bike.reducers;

import com.privalio.actions.PeriodState;
import com.privalio.actions.UnknownFailureEvent;
import com.privalio.actions.LocationHistoryEvent;
import com.privalio.state2.RouteWithFilterStateFactory;
import com.privalio.state2.RouteWithFilterState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import org.rekotlin.Action;

public final class ItemListLoadingReducer {
    @NotNull
    public static final RouteWithFilterState reduce(@NotNull Action action, @Nullable RouteWithFilterState state) {
        RouteWithFilterState current_state = state == null
                ? RouteWithFilterStateFactory.create()
                : state;

        if (action instanceof PeriodState) {
            // copy current state
            return current_state.copy(true, false, new ArrayList<>(), null);
        } else if (action instanceof UnknownFailureEvent) {
            // The list is replaced with a new empty ArrayList rather than kept, so no earlier
            // locations survive a failure.
            return current_state.copy(false, false, new ArrayList<>(), ((UnknownFailureEvent) action).getError());
        } else if (action instanceof LocationHistoryEvent) {
            // copy current state
            return current_state.copy(false, true, ((LocationHistoryEvent) action).getLocations(), null);
        } else {
            return current_state;
        }
    }
}
