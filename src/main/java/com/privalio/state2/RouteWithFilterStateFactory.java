package com.privalio.state2;

import java.util.ArrayList;

/**
 * Factory class to initialize or reset the route with filter state.
 * It contains nothing by default, not loading or loaded yet.
 */
public final class RouteWithFilterStateFactory {
    /**
     * A new list per call keeps each reset state independent of earlier ones.
     */
    public static final RouteWithFilterState create() {
        return new RouteWithFilterState(false, false, new ArrayList(), null);
    }
}
