/*
 * Callbacks for one geofence row: removal by id, refresh and click.
 */
package com.privalio.geofence.view;

public interface GeofenceItemView {
    void onItemRemoved(int id);

    void onRefresh();

    void onItemClicked();
}
