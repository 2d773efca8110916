/*
 * Narrows a store subscription from the whole app state to the weekly report slice. It picks the
 * slice with DrivingStateExtractor and drops repeats with DrivingStateEquality.
 * DrivingBehaviourPresenter subscribes with this shared instance.
 */
package com.privalio.statistics.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.WeeklyReportState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.rekotlin.Subscription;

final class DrivingStateSelector extends Lambda<Subscription<WeeklyReportState>> implements Function1<Subscription<AppState>, Subscription<WeeklyReportState>> {
   public static final DrivingStateSelector INSTANCE = new DrivingStateSelector();

   DrivingStateSelector() {
      super(1);
   }

   @Override
   public final Subscription<WeeklyReportState> invoke(Subscription<AppState> appState) {
      // The selection runs before skipRepeats, so equality is checked on the slice only.
      return appState.select(DrivingStateExtractor.INSTANCE).skipRepeats(DrivingStateEquality.INSTANCE);
   }
}
