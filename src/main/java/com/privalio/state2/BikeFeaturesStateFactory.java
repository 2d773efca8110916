/*
 * Starts with loading set to true, unlike the other factories here, and with nothing loaded yet.
 */
package com.privalio.state2;

public final class BikeFeaturesStateFactory {
    public static final BikeFeaturesState createInitialState() {
        return new BikeFeaturesState(true, false, null, null);
    }
}
