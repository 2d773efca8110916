/*
 * Picks the geofence list part out of the whole app state, as the select step of
 * GeofenceListStateSelector.
 */
package com.privalio.geofence.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.GeofenceListState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GeofenceListStateMapper extends Lambda<GeofenceListState> implements Function1<AppState, GeofenceListState> {
    public static final GeofenceListStateMapper INSTANCE = new GeofenceListStateMapper();

    GeofenceListStateMapper() {
        // Arity one: the lambda takes a single AppState.
        super(1);
    }

    @Override
    public final GeofenceListState invoke(AppState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getGeofenceListState();
    }
}
