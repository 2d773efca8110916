/*
 * Bridges the location-history filter screen and the store. dispatchFilters sends a FilterAction
 * with the chosen filters, the bike id and a date. The store then delivers each distinct
 * LocationHistoryFilterState to newState through FilterStateSelector. newState redraws the view: a
 * spinner while loading, and once loaded, one row or data set per enabled filter. attach must be
 * called before any state is shown, and detach ends the subscription.
 */
package com.privalio.d.l.filter;

import com.privalio.actions.FilterAction;
import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.d.l.filter.view.FilterView;
import com.privalio.locationhistory.LocationFilterType;
import com.privalio.state2.LocationHistoryFilterState;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;

import org.rekotlin.StoreSubscriber;

import java.util.Date;
import java.util.List;

/**
 * Presenter of the location-history map: dispatches the chosen filters (FilterAction, loaded by
 * LocationSyncEffects) and shows each enabled filter's result from LocationHistoryFilterState.
 */
public final class FilterPresenter extends MvpPresenter<FilterView> implements StoreSubscriber<LocationHistoryFilterState> {

    @Override
    protected void onViewAttached() {
    }

    public final void attach(FilterView view) {
        // The view is attached before subscribing, so any state the store delivers from then on
        // finds it set.
        attachView(view);
        AppStore.getAppStore().subscribe(this, FilterStateSelector.INSTANCE);
    }

    @Override
    public void detach() {
        super.detach();
        AppStore.getAppStore().unsubscribe(this);
    }

    /**
     * Loads the filters for the selected bike on today's date.
     */
    public final void dispatchFilters(List<LocationFilterType> filters) {
        // When no bike is selected, the id sent is 0.
        Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getBike();
        dispatchFilters(filters, bike != null ? bike.getId() : 0, new Date());
    }

    /**
     * FilterAction carries the bike id in its page field.
     */
    public final void dispatchFilters(List<LocationFilterType> filters, int bikeId, Date date) {
        AppStore.getAppStore().dispatch(new FilterAction(filters, bikeId, date));
    }

    @Override
    public void newState(LocationHistoryFilterState state) {
        FilterView view = this.view;
        // With no view attached, the state is dropped.
        if (view == null) {
            return;
        }
        // While loading, only the spinner is shown and the earlier rows stay. A state that is
        // neither loading nor loaded changes nothing but the loading flag.
        view.setLoading(state.isLoading());
        if (state.isLoading()) {
            view.showLoading();
            return;
        }
        if (!state.isLoaded()) {
            return;
        }
        // Rows are cleared before the redraw. Each enabled filter then either draws its data or,
        // when the data is null or empty, shows its row; for example, ROUTE with an empty list
        // calls showFilterRow(ROUTE).
        view.resetRows();
        Date date = state.getRouteDate();
        // A missing route date is shown as the current time.
        view.setLastUpdated(date != null ? date : new Date());
        if (state.isFilterEnabled(LocationFilterType.ROUTE)) {
            List<Location> route = state.getRoute();
            if (route == null || route.isEmpty()) {
                view.showFilterRow(LocationFilterType.ROUTE);
            } else {
                view.showRoutes(route);
            }
        }
        if (state.isFilterEnabled(LocationFilterType.GEOFENCE)) {
            List<Geofence> geofences = state.getGeofence();
            if (geofences == null || geofences.isEmpty()) {
                view.showFilterRow(LocationFilterType.GEOFENCE);
            } else {
                view.showGeofences(geofences);
            }
        }
        if (state.isFilterEnabled(LocationFilterType.DEALER)) {
            List<Dealer> dealers = state.getDealers();
            if (dealers == null || dealers.isEmpty()) {
                view.showFilterRow(LocationFilterType.DEALER);
            } else {
                view.showDealers(dealers);
            }
        }
        if (state.isFilterEnabled(LocationFilterType.RANGE)) {
            // The reducer stores 0 when no range is known.
            if (state.getRange() <= 0) {
                view.showFilterRow(LocationFilterType.RANGE);
            } else {
                view.showRange(state.getRange());
            }
        }
        // Called once, after every enabled filter has been handled.
        view.notifyUpdated();
    }
}
