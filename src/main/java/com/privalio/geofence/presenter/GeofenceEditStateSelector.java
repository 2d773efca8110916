/*
 * Builds the edit presenter's subscription: it narrows app state to the geofence list state, then
 * drops any update equal to the previous one.
 */
package com.privalio.geofence.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.GeofenceListState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.rekotlin.Subscription;

final class GeofenceEditStateSelector extends Lambda<Subscription<GeofenceListState>> implements Function1<Subscription<AppState>, Subscription<GeofenceListState>> {
    public static final GeofenceEditStateSelector INSTANCE = new GeofenceEditStateSelector();

    GeofenceEditStateSelector() {
        super(1);
    }

    @Override
    public final Subscription<GeofenceListState> invoke(Subscription<AppState> appState) {
        Intrinsics.checkNotNullParameter(appState, "appState");
        // Order matters: skipRepeats compares the selected list states, not whole app states, so
        // changes elsewhere in the app state never reach newState.
        return appState.select(GeofenceEditStateMapper.INSTANCE).skipRepeats(GeofenceEditStateComparator.INSTANCE);
    }
}
