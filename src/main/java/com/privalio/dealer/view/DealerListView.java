/*
 * Contract driven by DealerListPresenter: the selected bike, the gathered dealer list and load
 * errors.
 */
package com.privalio.dealer.view;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;

import java.util.ArrayList;

public interface DealerListView {
   void showDealers(ArrayList<Dealer> dealers);

   void showBike(Bike bike);

   void onError(Throwable error);
}
