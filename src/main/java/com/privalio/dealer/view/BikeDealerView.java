/*
 * Screen contract driven by BikeDealerPresenter: bike and dealer display, plus callbacks for
 * dealer change, error and deletion.
 */
package com.privalio.dealer.view;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;

public interface BikeDealerView {
   void showBike(Bike bike);

   void showDealer(Dealer dealer);

   void onDealerChanged();

   void showLoading();

   void showEmpty();

   void onError(Throwable error);

   void onBikeDeleted();
}
