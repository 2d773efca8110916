/*
 * Builds the starting state: both flags false, no model and no error.
 */
package com.privalio.state2;

public final class BikeStateModelStateFactory {
    public static final BikeStateModelState create() {
        return new BikeStateModelState(false, false, null, null);
    }
}
