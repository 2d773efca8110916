/*
 * Builds the starting state: idle, unloaded, page 1, an empty list, and no meta or error.
 */
package com.privalio.state2;

import java.util.ArrayList;

public final class ActivityCenterStateFactory {
    public static final ActivityCenterState createInitialState() {
        return new ActivityCenterState(false, false, 1, new ArrayList<>(), null, null);
    }
}
