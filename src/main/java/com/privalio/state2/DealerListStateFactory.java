/*
 * Creates the initial dealer list state: both flags false, page 1, an empty mutable dealer list,
 * and no meta, selection or error.
 */
package com.privalio.state2;

import java.util.ArrayList;

public final class DealerListStateFactory {
    public static final DealerListState create() {
        return new DealerListState(false, false, false, 1, new ArrayList<>(), null, null, null);
    }
}
