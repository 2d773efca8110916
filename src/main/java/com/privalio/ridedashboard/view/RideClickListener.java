/*
 * Callback that receives the list position of a clicked ride.
 */
package com.privalio.ridedashboard.view;

public interface RideClickListener {
    void onItemClick(int position);
}
