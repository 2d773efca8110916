/*
 * Applies list-loading actions to a RouteState, using RouteListStateFactory.create() when no state
 * exists. Selection sets the first flag and empties the locations, loaded locations are stored
 * with the second flag, and a report failure clears both flags and the list and keeps its error. A
 * back event discards everything for a new factory state, and unmatched actions pass the state
 * through.
 */
package com.privalio.bike.reducers;

import com.privalio.actions.SelectionEvent;
import com.privalio.actions.ReportFailureEvent;
import com.privalio.actions.LocationsLoadedEvent;
import com.privalio.actions.BackEvent;
import com.privalio.state2.RouteState;
import com.privalio.state2.RouteListStateFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import org.rekotlin.Action;

@SuppressWarnings("ConstantConditions")
public final class ItemListReducer {
    @NotNull
    public static final RouteState reduce(@NotNull Action action, @Nullable RouteState state) {
        RouteState current_state = state == null
                ? RouteListStateFactory.create()
                : state;

        if (action instanceof SelectionEvent) {
            // copy current state
            return current_state.copy(true, false, new ArrayList<>(), null);
        } else if (action instanceof BackEvent) {
            // Returns a fresh state rather than a copy, so nothing from the current one is kept.
            return RouteListStateFactory.create();
        } else if (action instanceof ReportFailureEvent) {
            // copy current state
            return current_state.copy(false, false, new ArrayList<>(), ((ReportFailureEvent) action).getError());
        } else if (action instanceof LocationsLoadedEvent) {
            // copy current state
            return current_state.copy(false, true, ((LocationsLoadedEvent) action).getLocations(), null);
        } else {
            return current_state;
        }
    }
}
