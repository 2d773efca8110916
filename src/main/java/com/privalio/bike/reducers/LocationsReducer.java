/*
 * Builds a LocationHistoryFilterState from filter actions, starting from the factory's initial
 * state when none is given. Filter and reset actions go through copyWithDefaults with the same
 * values and opposite flag pairs, and a finish event returns a new initial state. A date-range
 * action rebuilds the state from its payload. There a missing date becomes the current time, and
 * each missing part of the period falls back to an empty list or to a range of zero.
 */
package com.privalio.bike.reducers;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.actions.FinishEvent;
import com.privalio.actions.FilterAction;
import com.privalio.actions.ResetAction;
import com.privalio.actions.DateRangeAction;
import com.privalio.state2.LocationHistoryFilterState;
import com.privalio.state2.LocationHistoryFilterStateFactory;
import com.privalio.middleware.FilterData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Date;
import java.util.List;
import kotlin.collections.CollectionsKt;
import org.rekotlin.Action;

@SuppressWarnings("ConstantConditions")
public final class LocationsReducer {
    @NotNull
    public static final LocationHistoryFilterState reduce(@NotNull Action action, @Nullable LocationHistoryFilterState state) {
        // set null state to initial state
        LocationHistoryFilterState current_state = state == null
                ? LocationHistoryFilterStateFactory.createInitialState()
                : state;

        // The filter branch and the reset branch below differ only in their two flags, so the two
        // calls share 0, 249 and every null argument.
        if (action instanceof FilterAction) {
            // copy current state
            return LocationHistoryFilterState.copyWithDefaults(current_state, null, true, false, null, null, null, null, 0, 249, null);
        } else if (action instanceof FinishEvent) {
            return LocationHistoryFilterStateFactory.createInitialState();
        } else if (action instanceof DateRangeAction) {
            DateRangeAction dateRange = (DateRangeAction) action;
            // The action's filters are passed through CollectionsKt.filterNotNull before being stored as the
            // item list.
            List items = CollectionsKt.filterNotNull(dateRange.getFilters());
            Date date = dateRange.getDate();
            // A null date is replaced by new Date(), the moment the action is reduced.
            if (date == null) {
                date = new Date();
            }

            // missing period data or lists fall back to empty lists
            FilterData period = dateRange.getPeriod();
            List<Location> routes;
            if (period == null || (routes = period.getRoute()) == null) {
                routes = CollectionsKt.emptyList();
            }
            // The period is read again before each field, and each check treats a null period and
            // a null field the same way.
            period = dateRange.getPeriod();
            List<Dealer> dealers;
            if (period == null || (dealers = period.getDealers()) == null) {
                dealers = CollectionsKt.emptyList();
            }
            period = dateRange.getPeriod();
            List<Geofence> geofences;
            if (period == null || (geofences = period.getGeofence()) == null) {
                geofences = CollectionsKt.emptyList();
            }
            period = dateRange.getPeriod();
            Integer rangeValue;
            int range;
            // Unboxing happens only once rangeValue is known to be non-null, so a missing range
            // yields 0 instead of a NullPointerException.
            if (period != null && (rangeValue = period.getRange()) != null) {
                range = rangeValue;
            } else {
                range = 0;
            }

            return current_state.copy(items, false, true, date, routes, dealers, geofences, range);
        } else if (action instanceof ResetAction) {
            // copy current state
            return LocationHistoryFilterState.copyWithDefaults(current_state, null, false, true, null, null, null, null, 0, 249, null);
        } else {
            return current_state;
        }
    }
}
