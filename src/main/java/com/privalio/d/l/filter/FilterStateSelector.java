/*
 * Selects the location-history filter slice of AppState for FilterPresenter's store subscription
 * and drops consecutive equal states. The single shared INSTANCE is passed to subscribe.
 */
package com.privalio.d.l.filter;

import com.privalio.state2.LocationHistoryFilterState;
import com.privalio.store.AppState;

import org.rekotlin.Subscription;

import kotlin.jvm.functions.Function1;

/**
 * Narrows the store stream to distinct location-history filter states.
 */
final class FilterStateSelector implements Function1<Subscription<AppState>, Subscription<LocationHistoryFilterState>> {
    static final FilterStateSelector INSTANCE = new FilterStateSelector();

    private FilterStateSelector() {
    }

    @Override
    public Subscription<LocationHistoryFilterState> invoke(Subscription<AppState> appState) {
        // Because states are compared with equals, newState runs only when the filter state itself
        // changes, not on every AppState update.
        return appState.select(AppState::getLocationHistoryFilterState).skipRepeats((oldState, newState) -> oldState.equals(newState));
    }
}
