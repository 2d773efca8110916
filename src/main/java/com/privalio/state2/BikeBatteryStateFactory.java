/*
 * Starting battery state: idle, unloaded, an empty statistics list, no current reading, three zero
 * values and no error.
 */
package com.privalio.state2;

import java.util.ArrayList;

public final class BikeBatteryStateFactory {
    public static final BikeBatteryState createInitialState() {
        return new BikeBatteryState(false, false, new ArrayList<>(), null, 0, 0, 0, null);
    }
}
