/*
 * Actions that reset or refresh the ride list.
 */
package com.privalio.ridedashboard.view;

public interface RideListActions {
    void onReset();

    void onRefresh();
}
