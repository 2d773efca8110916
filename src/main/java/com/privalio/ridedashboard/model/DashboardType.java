/*
 * The five dashboard screens a listener can be told were selected.
 */
package com.privalio.ridedashboard.model;

public enum DashboardType {
    BikeDashBoard,
    RideDashBoard,
    RideList,
    LocationDashBoard,
    RideDetails
}
