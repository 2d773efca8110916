/*
 * Holds which dashboard is active, which may be null, with value-style copy, equals, hashCode and
 * toString built on that one field.
 */
package com.privalio.state2;

import com.privalio.actions.DashboardType;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardState {
    private DashboardType activeDashboard;

    public DashboardState(DashboardType activeDashboard) {
        this.activeDashboard = activeDashboard;
    }

    /**
     * Builds a fresh state from the argument alone; the receiver's current value is not used.
     */
    public final DashboardState copy(DashboardType activeDashboard) {
        return new DashboardState(activeDashboard);
    }

    @Override
    public String toString() {
        return "DashboardState(activeDashboard=" + this.activeDashboard + ")";
    }

    @Override
    public int hashCode() {
        DashboardType dashboard = this.activeDashboard;
        // A null dashboard hashes to 0, which matches equals, where two null dashboards count as
        // equal.
        return dashboard != null ? dashboard.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DashboardState) {
                DashboardState other = (DashboardState) o;
                if (Intrinsics.areEqual(this.activeDashboard, other.activeDashboard)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
