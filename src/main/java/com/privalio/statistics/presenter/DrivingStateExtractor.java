/*
 * Maps the whole app state to its weekly report slice. DrivingStateSelector passes it to select,
 * so subscribers receive only that slice.
 */
package com.privalio.statistics.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.WeeklyReportState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DrivingStateExtractor extends Lambda<WeeklyReportState> implements Function1<AppState, WeeklyReportState> {
   public static final DrivingStateExtractor INSTANCE = new DrivingStateExtractor();

   DrivingStateExtractor() {
      super(1);
   }

   @Override
   public final WeeklyReportState invoke(AppState appState) {
      return appState.getWeeklyReportState();
   }
}
