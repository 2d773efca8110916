/*
 * Builds the subscription that BikeDealerPresenter registers with the store: AppState is narrowed
 * to DealerListState by the mapper, and updates equal to the previous one are dropped by the
 * comparator; one shared INSTANCE serves every subscribe.
 */
package com.privalio.dealer.presenter;

import com.privalio.store.AppState;
import com.privalio.state2.DealerListState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import org.rekotlin.Subscription;

final class BikeDealerStateSelector extends Lambda<Subscription<DealerListState>> implements Function1<Subscription<AppState>, Subscription<DealerListState>> {
   public static final BikeDealerStateSelector INSTANCE = new BikeDealerStateSelector();

   BikeDealerStateSelector() {
      super(1);
   }

   @Override
   public final Subscription<DealerListState> invoke(Subscription<AppState> appState) {
      Intrinsics.checkNotNullParameter(appState, "appState");
      // select has to run before skipRepeats so that the comparison works on the DealerListState
      // slice, not on the whole AppState, where unrelated changes would count as new.
      return appState.select(BikeDealerStateMapper.INSTANCE)
              .skipRepeats(BikeDealerStateComparator.INSTANCE);
   }
}
