/*
 * Creates a DashboardState with no active dashboard (null).
 */
package com.privalio.state2;

public final class DashboardStateFactory {
    public static final DashboardState create() {
        return new DashboardState(null);
    }
}
