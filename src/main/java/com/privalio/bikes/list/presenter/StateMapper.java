/*
 * Subscription transform passed to the store in subscribeToState. It narrows the app state to its
 * BikeState through StateSelector, then drops updates equal to the previous one through
 * StateComparator.
 */
package com.privalio.bikes.list.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.BikeState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.rekotlin.Subscription;

final class StateMapper extends Lambda<Subscription<BikeState>> implements Function1<Subscription<AppState>, Subscription<BikeState>> {
  public static final StateMapper INSTANCE = new StateMapper();

  StateMapper() {
    super(1);
  }

  @Override
  public final Subscription<BikeState> invoke(Subscription<AppState> appState) {
    // Select comes first, so repeats are judged on BikeState alone; a change elsewhere in AppState
    // then causes no newState call.
    return appState.select(StateSelector.INSTANCE).skipRepeats(StateComparator.INSTANCE);
  }
}
