package com.privalio.geofence.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.GeofenceListState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l.b.f_2;

/**
 * Narrows the store stream to distinct geofence list states.
 */
final class GeofenceListStateSelector extends Lambda<f_2<GeofenceListState>> implements Function1<f_2<AppState>, f_2<GeofenceListState>> {
    public static final GeofenceListStateSelector INSTANCE = new GeofenceListStateSelector();

    GeofenceListStateSelector() {
        super(1);
    }

    @Override
    public final f_2<GeofenceListState> invoke(f_2<AppState> appState) {
        Intrinsics.checkNotNullParameter(appState, "appState");
        return appState.d(GeofenceListStateMapper.INSTANCE).f(GeofenceListStateComparator.INSTANCE);
    }
}
