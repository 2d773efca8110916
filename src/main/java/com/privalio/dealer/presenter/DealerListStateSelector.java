package com.privalio.dealer.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.DealerListState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.y.c.l_2;

import l.b.f_2;

/**
 * Same slice and duplicate filter as the bike dealer selector, for DealerListPresenter.
 */
final class DealerListStateSelector extends Lambda<f_2<DealerListState>> implements Function1<f_2<AppState>, f_2<DealerListState>> {
   public static final DealerListStateSelector INSTANCE = new DealerListStateSelector();

   DealerListStateSelector() {
      super(1);
   }

   @Override
   public final f_2<DealerListState> invoke(f_2<AppState> appState) {
      l_2.e(appState, "appState");
      // The comparator runs on the mapped slice, not on the whole app state.
      return appState.d(DealerListStateMapper.INSTANCE)
              .f(DealerListStateComparator.INSTANCE);
   }
}
