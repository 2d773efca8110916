package com.privalio.state2;

import java.util.ArrayList;

/**
 * Factory class to initialize or reset the route list state.
 * It contains nothing by default, not loading or loaded yet.
 */
public final class RouteListStateFactory {
    /**
     * Returns a fresh mutable list each time so separate resets never share one route list.
     */
    public static final RouteState create() {
        return new RouteState(false, false, new ArrayList(), null);
    }
}
