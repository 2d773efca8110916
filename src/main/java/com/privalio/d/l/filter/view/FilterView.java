/*
 * Receives the presenter's drawing calls. resetRows comes first, then one show call or
 * showFilterRow for each enabled filter, and notifyUpdated comes last. While loading, only
 * setLoading and showLoading are called.
 */
package com.privalio.d.l.filter.view;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.locationhistory.LocationFilterType;

import java.util.Date;
import java.util.List;

/**
 * The location-history map as the filter presenter drives it: one call per enabled filter with its
 * result, or showFilterRow when a filter found nothing.
 */
public interface FilterView {
    void resetRows();

    void clearAll();

    void setLoading(boolean loading);

    void showLoading();

    void setLastUpdated(Date date);

    void showRoutes(List<Location> locationPoints);

    void showRouteWarning();

    void showGeofences(List<Geofence> geofences);

    void showDealers(List<Dealer> dealers);

    /**
     * FilterPresenter passes only positive ranges here; a range of 0 or less goes to showFilterRow
     * instead.
     */
    void showRange(int range);

    void showFilterRow(LocationFilterType locationFilterType);

    void notifyUpdated();
}
