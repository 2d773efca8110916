package com.privalio.bikes.list.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.BikeState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import l.b.f_2;

/**
 * Narrows the store stream to the bike state and drops updates whose bike state equals the
 * previous one.
 */
final class StateMapper extends Lambda<f_2<BikeState>> implements Function1<f_2<AppState>, f_2<BikeState>> {
  public static final StateMapper INSTANCE = new StateMapper();

  StateMapper() {
    super(1);
  }

  @Override
  public final f_2<BikeState> invoke(f_2<AppState> appState) {
    return appState.d(StateSelector.INSTANCE).f(StateComparator.INSTANCE);
  }
}
