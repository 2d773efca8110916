/*
 * Starting state: no filters, idle, empty lists, range 0, and routeDate set to the creation time,
 * so initial states made at different moments are not equal.
 */
package com.privalio.state2;

import java.util.Date;

import kotlin.collections.CollectionsKt;

public final class LocationHistoryFilterStateFactory {
    public static final LocationHistoryFilterState createInitialState() {
        return new LocationHistoryFilterState(CollectionsKt.emptyList(), false, false, new Date(),
                CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), 0);
    }
}
