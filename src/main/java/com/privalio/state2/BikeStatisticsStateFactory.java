/*
 * Builds the starting state: idle flags, an empty statistics list and no error.
 */
package com.privalio.state2;

import java.util.ArrayList;

public final class BikeStatisticsStateFactory {
    public static final BikeStatisticsState create() {
        return new BikeStatisticsState(false, false, new ArrayList(), null);
    }
}
