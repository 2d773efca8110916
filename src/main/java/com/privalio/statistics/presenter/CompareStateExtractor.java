/*
 * Maps the whole app state to its chart detail slice. ComparePresenterStateSelector passes it to
 * select, so subscribers receive only that slice.
 */
package com.privalio.statistics.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.ChartDetailState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CompareStateExtractor extends Lambda<ChartDetailState> implements Function1<AppState, ChartDetailState> {
   public static final CompareStateExtractor INSTANCE = new CompareStateExtractor();

   CompareStateExtractor() {
      super(1);
   }

   @Override
   public final ChartDetailState invoke(AppState appState) {
      return appState.getChartDetailState();
   }
}
