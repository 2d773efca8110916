/*
 * Decides whether two weekly report states count as repeats for skipRepeats. It uses Kotlin's
 * null-safe equality, so two nulls match and otherwise the old state's equals decides.
 */
package com.privalio.statistics.presenter;

import com.privalio.state2.WeeklyReportState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DrivingStateEquality extends Lambda<Boolean> implements Function2<WeeklyReportState, WeeklyReportState, Boolean> {
   public static final DrivingStateEquality INSTANCE = new DrivingStateEquality();

   DrivingStateEquality() {
      super(2);
   }

   /**
    * A true result makes skipRepeats hold back the new state, so the presenter's newState is not
    * called for it.
    */
   public final boolean areStatesEqual(WeeklyReportState oldState, WeeklyReportState newState) {
      return Intrinsics.areEqual(oldState, newState);
   }

   @Override
   public Boolean invoke(WeeklyReportState oldState, WeeklyReportState newState) {
      return areStatesEqual(oldState, newState);
   }
}
