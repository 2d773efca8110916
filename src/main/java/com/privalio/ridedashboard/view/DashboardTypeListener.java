/*
 * Callback that receives which dashboard type was chosen.
 */
package com.privalio.ridedashboard.view;

import com.privalio.ridedashboard.model.DashboardType;

public interface DashboardTypeListener {
    void onDashboardTypeSelected(DashboardType type);
}
