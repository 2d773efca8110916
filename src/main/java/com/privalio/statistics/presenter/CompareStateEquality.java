/*
 * Decides whether two chart detail states count as repeats for skipRepeats. It uses Kotlin's
 * null-safe equality, so two nulls match and otherwise the old state's equals decides.
 */
package com.privalio.statistics.presenter;

import com.privalio.state2.ChartDetailState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CompareStateEquality extends Lambda<Boolean> implements Function2<ChartDetailState, ChartDetailState, Boolean> {
   public static final CompareStateEquality INSTANCE = new CompareStateEquality();

   CompareStateEquality() {
      super(2);
   }

   /**
    * A true result makes skipRepeats hold back the new state, so the subscriber's newState is not
    * called for it.
    */
   public final boolean areStatesEqual(ChartDetailState oldState, ChartDetailState newState) {
      return Intrinsics.areEqual(oldState, newState);
   }

   @Override
   public Boolean invoke(ChartDetailState oldState, ChartDetailState newState) {
      return areStatesEqual(oldState, newState);
   }
}
