/*
 * Builds the subscription for BikeDetailsPresenter. It maps the app state stream through
 * DetailsStateSelector to the bike dashboard state and uses DetailsStateComparator to drop
 * consecutive equal states.
 */
package com.privalio.bike.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.BikeScreenState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.Subscription;

final class DetailsStateObservable extends Lambda<Subscription<BikeScreenState>> implements Function1<Subscription<AppState>, Subscription<BikeScreenState>> {
    public static final DetailsStateObservable instance = new DetailsStateObservable();

    DetailsStateObservable() {
        super(1);
    }

    @Override // Function1
    public final Subscription<BikeScreenState> invoke(Subscription<AppState> stateStream) {
        Intrinsics.checkNotNullParameter(stateStream, "appState");
        // skipRepeats runs after select, so it compares the selected slices rather than whole app
        // states.
        return stateStream.select(DetailsStateSelector.instance).skipRepeats(DetailsStateComparator.instance);
    }
}
