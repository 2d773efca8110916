package com.privalio.bike.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.BikeScreenState;

import kotlin.y.b.l_2;
import kotlin.y.c.m_2;

/**
 * Maps the app state stream to the dashboard slice for the details presenter and skips consecutive
 * equal values.
 */
final class DetailsStateObservable extends m_2<l.b.f_2<BikeScreenState>> implements l_2<l.b.f_2<AppState>, l.b.f_2<BikeScreenState>> {
    public static final DetailsStateObservable instance = new DetailsStateObservable();

    DetailsStateObservable() {
        super(1);
    }

    @Override // l_2
    public final l.b.f_2<BikeScreenState> invoke(l.b.f_2<AppState> stateStream) {
        kotlin.y.c.l_2.e(stateStream, "appState");
        return stateStream.d(DetailsStateSelector.instance).f(DetailsStateComparator.instance);
    }
}
