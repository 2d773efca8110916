/*
 * Names four dashboard kinds; ordinals follow declaration order, with LocationDashboard at 0.
 */
package com.privalio.actions;

public enum DashboardType {
    LocationDashboard,
    HealthDashboard,
    BikeDashboard,
    MoreOptionsDashboard
}
