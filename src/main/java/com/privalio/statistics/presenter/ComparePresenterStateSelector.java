/*
 * Narrows a store subscription from the whole app state to its chart detail slice.
 * CompareStateExtractor picks the slice, and CompareStateEquality drops updates equal to the
 * previous one. StatisticsComparePresenter passes the shared instance when it subscribes.
 */
package com.privalio.statistics.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.ChartDetailState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.rekotlin.Subscription;

final class ComparePresenterStateSelector extends Lambda<Subscription<ChartDetailState>> implements Function1<Subscription<AppState>, Subscription<ChartDetailState>> {
   public static final ComparePresenterStateSelector INSTANCE = new ComparePresenterStateSelector();

   ComparePresenterStateSelector() {
      super(1);
   }

   @Override
   public final Subscription<ChartDetailState> invoke(Subscription<AppState> appState) {
      // The selection runs before skipRepeats, so equality is checked on the slice, not on the
      // whole app state.
      return appState.select(CompareStateExtractor.INSTANCE).skipRepeats(CompareStateEquality.INSTANCE);
   }
}
