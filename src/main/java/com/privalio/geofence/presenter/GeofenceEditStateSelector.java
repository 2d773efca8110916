package com.privalio.geofence.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.GeofenceListState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l.b.f_2;

/**
 * Maps the app state stream to the geofence list slice, filtered through the comparator so
 * subscribers only see distinct slices.
 */
final class GeofenceEditStateSelector extends Lambda<f_2<GeofenceListState>> implements Function1<f_2<AppState>, f_2<GeofenceListState>> {
    public static final GeofenceEditStateSelector INSTANCE = new GeofenceEditStateSelector();

    GeofenceEditStateSelector() {
        super(1);
    }

    @Override
    public final f_2<GeofenceListState> invoke(f_2<AppState> appState) {
        Intrinsics.checkNotNullParameter(appState, "appState");
        return appState.d(GeofenceEditStateMapper.INSTANCE).f(GeofenceEditStateComparator.INSTANCE);
    }
}
