/*
 * What the ride list presenter drives: rides with a total, an empty state or an error.
 */
package com.privalio.ridedashboard.view;

import com.privalio.ctkit.sdk.data.Ride;

import java.util.List;

public interface RideListView {
    void showEmpty();

    void showRides(List<Ride> rides, int totalRecords);

    void onError(Throwable error);
}
