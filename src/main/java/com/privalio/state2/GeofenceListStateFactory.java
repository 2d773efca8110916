/*
 * Starting geofence state: idle, unloaded, two empty lists and no error.
 */
package com.privalio.state2;

import java.util.ArrayList;

public final class GeofenceListStateFactory {
    public static final GeofenceListState createInitialState() {
        return new GeofenceListState(false, false, new ArrayList<>(), new ArrayList<>(), null);
    }
}
