package com.privalio.dealer.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.DealerListState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.y.c.l_2;

import l.b.f_2;

/**
 * Narrows the store stream to the dealer list slice for BikeDealerPresenter, dropping emissions
 * equal to the previous one.
 */
final class BikeDealerStateSelector extends Lambda<f_2<DealerListState>> implements Function1<f_2<AppState>, f_2<DealerListState>> {
   public static final BikeDealerStateSelector INSTANCE = new BikeDealerStateSelector();

   BikeDealerStateSelector() {
      super(1);
   }

   @Override
   public final f_2<DealerListState> invoke(f_2<AppState> appState) {
      l_2.e(appState, "appState");
      // Map first, then compare, so equality is judged on the slice rather than the whole app
      // state.
      return appState.d(BikeDealerStateMapper.INSTANCE)
              .f(BikeDealerStateComparator.INSTANCE);
   }
}
