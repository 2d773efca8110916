/*
 * Equality test that StateMapper gives to skipRepeats, so the presenter only hears about bike
 * states that differ from the one before.
 */
package com.privalio.bikes.list.presenter;

import com.privalio.state2.BikeState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StateComparator extends Lambda implements Function2 {
  public static final StateComparator INSTANCE = new StateComparator();

  StateComparator() {
    super(2);
  }

  public final boolean isSameState(BikeState oldState, BikeState newState) {
    // A null-safe equals: two nulls are equal, otherwise the result is oldState.equals(newState),
    // so it depends on BikeState's equals.
    return Intrinsics.areEqual(oldState, newState);
  }

  @Override
  public Object invoke(Object oldState, Object newState) {
    // Casts are unchecked, and the boolean is boxed to fit Function2.
    return isSameState((BikeState) oldState, (BikeState) newState);
  }
}
