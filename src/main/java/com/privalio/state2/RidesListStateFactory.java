/*
 * Builds the starting state: idle flags, page 1, an empty rides list, no meta and no error.
 */
package com.privalio.state2;

import java.util.ArrayList;

public final class RidesListStateFactory {
    public static final RidesListState create() {
        return new RidesListState(false, false, 1, new ArrayList(), null,  null);
    }
}
