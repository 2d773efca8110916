/*
 * Starting link state: idle, unloaded, no contact and no error.
 */
package com.privalio.state2;

public final class LinkEmergencyContactStateFactory {
    public static final LinkEmergencyContactState createInitialState() {
        return new LinkEmergencyContactState(false, false, null, null);
    }
}
