/*
 * Builds the starting BikeState: idle flags, an empty list, no selection, editing FALSE and no
 * error.
 */
package com.privalio.state2;

import java.util.ArrayList;

public final class BikeStateFactory {
    public static final BikeState create() {
        return new BikeState(false, false, new ArrayList(), null, Boolean.FALSE, null);
    }
}
