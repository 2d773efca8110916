/*
 * Projection from the whole app state to its bike slice, used as the select step in StateMapper.
 */
package com.privalio.bikes.list.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.BikeState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StateSelector extends Lambda<BikeState> implements Function1<AppState, BikeState> {
  public static final StateSelector INSTANCE = new StateSelector();

  StateSelector() {
    super(1);
  }

  @Override
  public final BikeState invoke(AppState it) {
    // What this returns is what StateComparator compares and what BikeListPresenter.newState
    // receives.
    return it.getBikeState();
  }
}
